/*
 * Wraps a Size builder with setters for width, height, ratio and visibility, and _build returns
 * the Size from them.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class SizeDsl private constructor(
  private val _builder: gateway.v1.Size.Builder
) {
  /**
   * _create is the only way to get an instance, because the constructor is private.
   */
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.Size.Builder): SizeDsl = SizeDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Size = _builder.build()

  public fun setWidth(value: kotlin.Int) {
    _builder.setWidth(value)
  }

  /**
   * The ratio is stored as given and is not derived from width and height.
   */
  public fun setRatio(value: kotlin.Float) {
    _builder.setRatio(value)
  }

  public fun setHeight(value: kotlin.Int) {
    _builder.setHeight(value)
  }

  public fun setVisible(value: kotlin.Boolean) {
    _builder.setVisible(value)
  }
}
