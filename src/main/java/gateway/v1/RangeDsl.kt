/*
 * Wraps a Range builder whose min and max values are read-write properties that go straight to the
 * builder, so a read returns whatever was last set.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class RangeDsl private constructor(
  private val _builder: gateway.v1.Range.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.Range.Builder): RangeDsl = RangeDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Range = _builder.build()

  /**
   * Neither property checks that the minimum stays at or below the maximum.
   */
  public var setMinValue: kotlin.Int
    @JvmName("getSetMinValue")
    get() = _builder.getMinValue()
    @JvmName("setSetMinValue")
    set(value) {
      _builder.setMinValue(value)
    }

  public var setMaxValue: kotlin.Int
    @JvmName("getSetMaxValue")
    get() = _builder.getMaxValue()
    @JvmName("setSetMaxValue")
    set(value) {
      _builder.setMaxValue(value)
    }
}
