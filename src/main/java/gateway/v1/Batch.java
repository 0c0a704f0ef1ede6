package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

// The message BatchDsl builds: repeated string batch = 1. Written by hand because the DSL adds untyped values.
public final class Batch extends GeneratedMessageLite<Batch, Batch.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Batch defaultInstance;
    private static volatile Parser<Batch> parser;
    private Internal.ProtobufList<String> batch_ = GeneratedMessageLite.emptyProtobufList();

    private Batch() {
    }

    static {
        defaultInstance = new Batch();
        GeneratedMessageLite.registerDefaultInstance(Batch.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return defaultInstance.createBuilder();
    }

    private void addAllBatch(Iterable<?> values) {
        if (!batch_.isModifiable()) {
            batch_ = GeneratedMessageLite.mutableCopy(batch_);
        }
        for (Object value : values) {
            batch_.add((String) value);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Batch();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"batch_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                Parser<Batch> parser2 = parser;
                if (parser2 == null) {
                    synchronized (Batch.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Batch, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(Batch.defaultInstance);
        }

        public Builder addAllBatch(Iterable<?> values) {
            copyOnWrite();
            this.instance.addAllBatch(values);
            return this;
        }

        public List<String> getBatchList() {
            return Collections.unmodifiableList(this.instance.batch_);
        }
    }
}
