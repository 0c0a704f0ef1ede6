/*
 * Wraps a Pair builder that takes a built Size as its primary part and a built Paging as its
 * secondary part, and _build returns the Pair.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class PairDsl private constructor(
  private val _builder: gateway.v1.Pair.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.Pair.Builder): PairDsl = PairDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Pair = _builder.build()

  /**
   * Setting a value again replaces the earlier one on the builder.
   */
  public fun setPrimary(value: gateway.v1.Size) {
    _builder.setPrimary(value)
  }

  public fun setSecondary(value: gateway.v1.Paging) {
    _builder.setSecondary(value)
  }
}
