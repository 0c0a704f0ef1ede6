/*
 * Wraps a Paging builder that takes count, offset and limit as plain ints, and _build returns the
 * Paging holding them.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class PagingDsl private constructor(
  private val _builder: gateway.v1.Paging.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.Paging.Builder): PagingDsl = PagingDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Paging = _builder.build()

  /**
   * No range check is done here, so zero or negative values reach the builder as given.
   */
  public fun setCount(value: kotlin.Int) {
    _builder.setCount(value)
  }

  public fun setOffset(value: kotlin.Int) {
    _builder.setOffset(value)
  }

  public fun setLimit(value: kotlin.Int) {
    _builder.setLimit(value)
  }
}
