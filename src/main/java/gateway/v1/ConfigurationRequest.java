package gateway.v1;

public  final class ConfigurationRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ConfigurationRequest, ConfigurationRequest.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private ConfigurationRequest() {
    configurationToken_ = com.google.protobuf.ByteString.EMPTY;
    placementId_ = "";
  }
  private com.google.protobuf.ByteString configurationToken_;

  private java.lang.String placementId_;

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConfigurationRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are resolved reflectively from these strings.
          Object[] objects = new Object[] {
            "configurationToken_",
            "placementId_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ConfigurationRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ConfigurationRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ConfigurationRequest>(DEFAULT_INSTANCE);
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

  
  private static final ConfigurationRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConfigurationRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConfigurationRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<ConfigurationRequest> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ConfigurationRequest, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
