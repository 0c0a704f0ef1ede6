/*
 * Wraps an Options builder for Kotlin block syntax. The options list is read or extended through
 * the builder, and _build produces the finished Options.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class OptionsDsl private constructor(
  private val _builder: gateway.v1.Options.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.Options.Builder): OptionsDsl = OptionsDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Options = _builder.build()

  /**
   * The list receiver is not used; values are appended to the builder's options list.
   */
  @JvmName("addAllOptions")
  public fun com.google.protobuf.kotlin.DslList<Any?, com.google.protobuf.kotlin.DslProxy>.addAllOptions(
    values: kotlin.collections.Iterable<*>
  ) {
    _builder.addAllOptions(values)
  }

  @kotlin.jvm.JvmName("getOptionsList")
  public fun getOptionsList(): com.google.protobuf.kotlin.DslList<Any?, com.google.protobuf.kotlin.DslProxy> {
    return com.google.protobuf.kotlin.DslList(
      _builder.getOptionsList()
    )
  }
}
