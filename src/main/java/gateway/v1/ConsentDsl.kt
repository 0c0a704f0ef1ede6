/*
 * Wraps a DeveloperConsent builder in which each setter writes one field of the builder, and
 * _build returns the consent from whatever was set.
 */
package gateway.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public class ConsentDsl private constructor(
  private val _builder: gateway.v1.DeveloperConsent.Builder
) {
  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _create(builder: gateway.v1.DeveloperConsent.Builder): ConsentDsl = ConsentDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.DeveloperConsent = _builder.build()

  /**
   * Writes the given id into the builder's custom type field.
   */
  public fun setConsentId(value: kotlin.String) {
    _builder.setCustomType(value)
  }

  /**
   * Reads and writes the builder's type directly, so no value is held here.
   */
  public var type: gateway.v1.DeveloperConsentOuterClass.DeveloperConsentType
    @JvmName("getType")
    get() = _builder.getType()
    @JvmName("setType")
    set(value) {
      _builder.setType(value)
    }

  /**
   * The choice is stored in the builder's value field.
   */
  public fun setChoice(value: gateway.v1.DeveloperConsentOuterClass.DeveloperConsentChoice) {
    _builder.setValue(value)
  }
}
