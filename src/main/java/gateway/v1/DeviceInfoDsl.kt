/*
 * Wraps a DeviceInfo builder whose setters pass primary and secondary bytes, dynamic, static and
 * app info, and a range straight through. _build then produces the DeviceInfo from the builder's
 * current state.
 */
package gateway.v1

import com.google.protobuf.ByteString

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class DeviceInfoDsl private constructor(
  private val _builder: gateway.v1.DeviceInfo.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.DeviceInfo.Builder): DeviceInfoDsl = DeviceInfoDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.DeviceInfo = _builder.build()

  /**
   * ByteString is immutable, so later changes by the caller cannot alter the bytes set here.
   */
  public fun setPrimaryBytes(value: ByteString) {
    _builder.setPrimaryBytes(value)
  }

  public fun setDynamicInfo(value: gateway.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo) {
    _builder.setDynamicInfo(value)
  }

  public fun setStaticInfo(value: gateway.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo) {
    _builder.setStaticInfo(value)
  }

  public fun setAppInfo(value: gateway.v1.AppInfo) {
    _builder.setAppInfo(value)
  }

  public fun setSecondaryBytes(value: ByteString) {
    _builder.setSecondaryBytes(value)
  }

  /**
   * Takes an already built Range, such as one made through RangeDsl.
   */
  public fun setRange(value: gateway.v1.Range) {
    _builder.setRange(value)
  }
}
