/*
 * Exercises the generated gateway.v1 protobuf messages through their Kotlin DSL wrappers, reached
 * by reflection, and through the Java builders and parsers. dsl wraps a fresh builder in its DSL,
 * the test sets fields through it, and build calls _build and checks that the message survives a
 * trip through its bytes. Built messages feed later DSLs as nested fields, and several encodings
 * are checked byte for byte.
 */
package gateway.v1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import gateway.v1.DeveloperConsentOuterClass.DeveloperConsentChoice;
import gateway.v1.DeveloperConsentOuterClass.DeveloperConsentType;
import gateway.v1.OperativeEventRequestOuterClass.OperativeEventErrorType;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GatewayMessagesTest {
  // The DSLs' _create and _build are hidden from Java (JvmSynthetic)
  private static <T> T dsl(Class<T> type, Object builder) throws Exception {
    Object companion = type.getField("Companion").get(null);
    // getMethod matches parameter types exactly, so _create is found only if it is declared with
    // the builder's own runtime class.
    return type.cast(companion.getClass().getMethod("_create", builder.getClass()).invoke(companion, builder));
  }

  private static <M extends MessageLite> M build(Object dsl) throws Exception {
    // M comes from the caller's target type, and the cast is unchecked, so a wrong target fails
    // only where the message is used.
    @SuppressWarnings("unchecked") M message = (M) dsl.getClass().getMethod("_build").invoke(dsl);
    // Protobuf messages compare by field values, so this fails if any set field is lost or changed
    // when written out and parsed back.
    assertEquals(message, message.getParserForType().parseFrom(message.toByteArray()));
    return message;
  }

  @Test public void eachDslBuildsItsMessageWhichRoundTripsThroughItsBytes() throws Exception {
    SizeDsl size = dsl(SizeDsl.class, Size.newBuilder());
    size.setWidth(320);
    size.setRatio(1.5f);
    size.setHeight(200);
    size.setVisible(true);
    Size sizeMessage = build(size);
    assertEquals(1.5f, sizeMessage.getRatio(), 0f);
    PagingDsl paging = dsl(PagingDsl.class, Paging.newBuilder());
    paging.setCount(3);
    paging.setOffset(10);
    paging.setLimit(20);
    Paging pagingMessage = build(paging);
    PairDsl pair = dsl(PairDsl.class, Pair.newBuilder());
    pair.setPrimary(sizeMessage);
    pair.setSecondary(pagingMessage);
    // A chained call gives M no target type to infer from, so the type argument is spelled out.
    assertEquals(20, this.<Pair>build(pair).getSecondary().getLimit());

    RangeDsl range = dsl(RangeDsl.class, Range.newBuilder());
    range.setSetMinValue(1);
    range.setSetMaxValue(9);
    assertEquals(9, range.getSetMaxValue());
    DeviceInfoDsl device = dsl(DeviceInfoDsl.class, DeviceInfo.newBuilder());
    device.setPrimaryBytes(ByteString.copyFromUtf8("p"));
    device.setDynamicInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance());
    device.setStaticInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance());
    device.setAppInfo(AppInfo.getDefaultInstance());
    device.setSecondaryBytes(ByteString.copyFromUtf8("s"));
    device.setRange(build(range));
    DeviceInfo deviceMessage = build(device);
    assertTrue(deviceMessage.hasAppInfo());
    assertEquals(1, deviceMessage.getRange().getMinValue());

    BatchDsl batch = dsl(BatchDsl.class, Batch.newBuilder());
    // The DSL's list members take the list view as their first argument, so the current list is
    // passed back in. Appending to the empty list gives exactly [a, b].
    batch.addAllBatch(batch.getBatchList(), List.of("a", "b"));
    assertEquals(List.of("a", "b"), batch.getBatchList());
    build(batch);
    OptionsDsl options = dsl(OptionsDsl.class, Options.newBuilder());
    options.addAllOptions(options.getOptionsList(), List.of("x"));
    assertEquals(List.of("x"), options.getOptionsList());
    build(options);

    ConsentDsl consent = dsl(ConsentDsl.class, DeveloperConsent.newBuilder());
    consent.setConsentId("terms");
    consent.setType(DeveloperConsentType.DEVELOPER_CONSENT_TYPE_CUSTOM);
    consent.setChoice(DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_TRUE);
    assertEquals(DeveloperConsentType.DEVELOPER_CONSENT_TYPE_CUSTOM, consent.getType());
    // Fields are written in number order. Tag 8 is field 1 as a varint holding 1, and tag 18 is
    // field 2, length-delimited, with length 5 for terms. Tag 24 is field 3 as a varint holding 1,
    // so both enum choices encode as 1.
    assertArrayEquals(new byte[] {8, 1, 18, 5, 't', 'e', 'r', 'm', 's', 24, 1}, build(consent).toByteArray());
  }

  @Test public void javaMessagesWriteAndReadTheirFields() throws Exception {
    // Tag 10 is field 1, length-delimited, followed by length 1 and the text's single byte.
    assertArrayEquals(new byte[] {10, 1, 'x'}, ErrorMessage.newBuilder().setErrorText("x").build().toByteArray());
    assertArrayEquals(new byte[] {8, 1, 18, 1, 'm'}, ErrorEvent.newBuilder()
        .setErrorType(OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_UNKNOWN).setMessage("m").build().toByteArray());
    // Tag 16 is field 2 as a varint of 1. The next assertion shows this is personalized, while the
    // unset limited flag reads false.
    AdTrackingStatus status = AdTrackingStatus.getDefaultInstance().getParserForType().parseFrom(new byte[] {16, 1});
    assertTrue(status.getPersonalized() && !status.getAdTrackingLimited());
    // Setting the limited flag adds field 1 with value 1, written ahead of field 2.
    assertArrayEquals(new byte[] {8, 1, 16, 1}, status.toBuilder().setAdTrackingLimited(true).build().toByteArray());
    // no builder or accessor: read and write back through the default instance's parser
    for (Class<?> type : List.of(AdAvailability.class, ConfigurationRequest.class)) {
      // The first declared field typed as the class itself is read as its static default instance.
      // get() throws if there is none.
      Field field = Arrays.stream(type.getDeclaredFields()).filter(f -> f.getType() == type).findFirst().get();
      field.setAccessible(true);
      // These bytes hold two length-delimited fields, 1 and 2, of one byte each. Parsing them and
      // writing them back must reproduce them unchanged.
      byte[] bytes = {10, 1, 'a', 18, 1, 'b'};
      assertArrayEquals(bytes, ((MessageLite) field.get(null)).getParserForType().parseFrom(bytes).toByteArray());
    }
  }
}
