/*
 * Wraps a Batch builder for Kotlin block syntax. Instances come only from _create, the batch list
 * is read or extended through the builder, and _build produces the finished Batch.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class BatchDsl private constructor(
  private val _builder: gateway.v1.Batch.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.Batch.Builder): BatchDsl = BatchDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Batch = _builder.build()

  /**
   * The list receiver is not used, so values go straight into the builder's batch list.
   */
  @JvmName("addAllBatch")
  public fun com.google.protobuf.kotlin.DslList<Any?, com.google.protobuf.kotlin.DslProxy>.addAllBatch(
    values: kotlin.collections.Iterable<*>
  ) {
    _builder.addAllBatch(values)
  }

  @kotlin.jvm.JvmName("getBatchList")
  public fun getBatchList(): com.google.protobuf.kotlin.DslList<Any?, com.google.protobuf.kotlin.DslProxy> {
    return com.google.protobuf.kotlin.DslList(
      _builder.getBatchList()
    )
  }
}
