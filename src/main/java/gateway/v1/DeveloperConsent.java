package gateway.v1;

public  final class DeveloperConsent extends
    com.google.protobuf.GeneratedMessageLite<
        DeveloperConsent, DeveloperConsent.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private DeveloperConsent() {
    customType_ = "";
  }
  private int bitField0_;
  private int type_;
  public DeveloperConsentOuterClass.DeveloperConsentType getType() {
    DeveloperConsentOuterClass.DeveloperConsentType result = DeveloperConsentOuterClass.DeveloperConsentType.forNumber(type_);
    return result == null ? DeveloperConsentOuterClass.DeveloperConsentType.UNRECOGNIZED : result;
  }
  private void setType(DeveloperConsentOuterClass.DeveloperConsentType value) {
    type_ = value.getNumber();
    
  }

  private java.lang.String customType_;
  private void setCustomType(
      java.lang.String value) {
    value.getClass();
    bitField0_ |= 0x00000001;
    customType_ = value;
  }

  private int value_;
  private void setValue(DeveloperConsentOuterClass.DeveloperConsentChoice value) {
    value_ = value.getNumber();
    
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeveloperConsent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are resolved reflectively from these strings.
          Object[] objects = new Object[] {
            "bitField0_",
            "type_",
            "customType_",
            "value_",
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u1208\u0000\u0003\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DeveloperConsent> parser = PARSER;
        if (parser == null) {
          synchronized (DeveloperConsent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DeveloperConsent>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  
  private static final DeveloperConsent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeveloperConsent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeveloperConsent.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<DeveloperConsent> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DeveloperConsent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using gateway.v1.DeveloperConsent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public DeveloperConsentOuterClass.DeveloperConsentType getType() {
      return instance.getType();
    }
    public Builder setType(DeveloperConsentOuterClass.DeveloperConsentType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }


    public Builder setCustomType(
        java.lang.String value) {
      copyOnWrite();
      instance.setCustomType(value);
      return this;
    }

    public Builder setValue(DeveloperConsentOuterClass.DeveloperConsentChoice value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }

  }
}
