/*
 * Defines an immutable protobuf message, MsgTest, holding thirteen optional numeric fields
 * numbered 1 to 13, along with a mutable Builder and the descriptor that describes the message at
 * runtime. Bytes reach a message through PARSER, which runs a private stream constructor. That
 * constructor fills field values and sets one presence bit per field, and keeps any unrecognised
 * tags as unknown fields. A Builder keeps the same values and presence bits, and buildPartial
 * copies them into a new MsgTest. writeTo and getSerializedSize emit only fields whose bits are
 * set. The static block at the end of the outer class builds the file descriptor and the
 * reflection accessor table, so descriptor-based calls rely on that block having run first.
 */
package com.midarel.libbleserver.ble.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds only static members. The private constructor blocks instantiation, and the descriptor
 * state is filled once by the static initializer at the bottom.
 */
public final class ProtoMsgTest1U1 {
    private ProtoMsgTest1U1() {
    }

    /**
     * There are no extensions in this file, so this method adds nothing to the registry it is
     * given.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by MsgTest and its Builder, so callers can inspect either one through
     * the same calls. Each hasX reports presence and each getX returns the stored value, which is
     * 0 when the field was never set.
     */
    public interface MsgTestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * Presence is tracked apart from the value, so a retCode explicitly set to 0 reports true
         * here and is serialized, while an absent one reports false and is not.
         */
        boolean hasRetCode();

        int getRetCode();

        boolean hasPacketNumber();

        int getPacketNumber();

        boolean hasDownlinkFreq();

        int getDownlinkFreq();

        boolean hasDownlinkDR();

        int getDownlinkDR();

        boolean hasDownlinkTxPower();

        int getDownlinkTxPower();

        boolean hasDownlinkSNR();

        /**
         * SNR values are the only float fields. On the wire they take four fixed bytes instead of
         * a varint.
         */
        float getDownlinkSNR();

        boolean hasDownlinkRSSI();

        int getDownlinkRSSI();

        boolean hasUplinkInterval();

        int getUplinkInterval();

        boolean hasUplinkFreq();

        int getUplinkFreq();

        boolean hasUplinkDR();

        int getUplinkDR();

        boolean hasUplinkTxPower();

        int getUplinkTxPower();

        boolean hasUplinkSNR();

        float getUplinkSNR();

        boolean hasUplinkRSSI();

        int getUplinkRSSI();
    }

    /**
     * Instances never change after construction, either by parsing or by buildPartial. This is
     * what lets isInitialized and getSerializedSize cache their results in the two memoized
     * fields.
     */
    public static final class MsgTest extends
            GeneratedMessage
            implements MsgTestOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * These numbers form the upper bits of each wire tag (tag = number << 3 | wire type). The
         * switch in the parsing constructor and the writeX calls in writeTo must stay in step with
         * them.
         */
        public static final int RETCODE_FIELD_NUMBER = 1;
        public static final int PACKETNUMBER_FIELD_NUMBER = 2;
        public static final int DOWNLINKFREQ_FIELD_NUMBER = 3;
        public static final int DOWNLINKDR_FIELD_NUMBER = 4;
        public static final int DOWNLINKTXPOWER_FIELD_NUMBER = 5;
        public static final int DOWNLINKSNR_FIELD_NUMBER = 6;
        public static final int DOWNLINKRSSI_FIELD_NUMBER = 7;
        public static final int UPLINKINTERVAL_FIELD_NUMBER = 8;
        public static final int UPLINKFREQ_FIELD_NUMBER = 9;
        public static final int UPLINKDR_FIELD_NUMBER = 10;
        public static final int UPLINKTXPOWER_FIELD_NUMBER = 11;
        public static final int UPLINKSNR_FIELD_NUMBER = 12;
        public static final int UPLINKRSSI_FIELD_NUMBER = 13;
        /**
         * Every static parseFrom and parseDelimitedFrom overload ends up here. parsePartialFrom
         * builds a message directly from the stream, and the AbstractParser wrappers then apply
         * the isInitialized check, which always passes for this type.
         */
        public static com.google.protobuf.Parser<MsgTest> PARSER =
                new com.google.protobuf.AbstractParser<MsgTest>() {
                    public MsgTest parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new MsgTest(input, extensionRegistry);
                    }
                };
        /**
         * Shared empty message returned by getDefaultInstance. Its bitField0_ stays 0, so every
         * hasX on it returns false and every getter returns 0.
         */
        private static final MsgTest defaultInstance;

        static {
            // The noInit constructor skips builder copying and parsing. initFields then zeroes the
            // values explicitly before the instance is published.
            defaultInstance = new MsgTest(true);
            defaultInstance.initFields();
        }

        /**
         * Holds fields whose tags the switch does not recognise. writeTo appends them after the
         * known fields, so parsing and then re-serializing keeps data this class does not model.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;
        /**
         * Presence bits: bit n-1 stands for field number n, so only the low 13 bits are used. For
         * example, a message with only retCode and downlinkSNR set has bitField0_ == 0x00000001 |
         * 0x00000020 == 0x21.
         */
        private int bitField0_;
        /**
         * Unsigned wire fields are stored in a Java int. A wire value above 2147483647 therefore
         * reads back negative; for example, a retCode of 3000000000 is returned as -1294967296.
         */
        private int retCode_;
        private int packetNumber_;
        private int downlinkFreq_;
        private int downlinkDR_;
        private int downlinkTxPower_;
        private float downlinkSNR_;
        private int downlinkRSSI_;
        private int uplinkInterval_;
        private int uplinkFreq_;
        private int uplinkDR_;
        private int uplinkTxPower_;
        private float uplinkSNR_;
        private int uplinkRSSI_;
        /**
         * -1 means not yet checked and 1 means initialized. No code path stores 0, so the first
         * call caches 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first runs. Caching is valid only because the fields never
         * change after construction.
         */
        private int memoizedSerializedSize = -1;

        // Use MsgTest.newBuilder() to construct.
        private MsgTest(
                com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Takes only the unknown fields from the builder here. Builder.buildPartial assigns
            // every field value and the presence bits right after this constructor returns.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private MsgTest(boolean noInit) {
            this.unknownFields =
                    com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses one message from the stream by reading tags until end of input or an end-group
         * tag. Each recognised tag stores its value and sets its presence bit.
         */
        private MsgTest(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Zeroes every value first, so any field missing from the input reads as 0 with its
            // bit clear.
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input. Empty input therefore ends the
                    // loop at once and yields a message with every hasX false.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unrecognised tags are copied into the unknown-field builder.
                        // parseUnknownField returns false on an end-group tag, which stops the
                        // loop. A known field number arriving with an unexpected wire type, for
                        // example field 6 as varint tag 48, also lands here, and hasDownlinkSNR
                        // stays false.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 is field 1 with wire type 0 (varint). If the same tag appears twice,
                        // the later value overwrites the earlier one, and the bit was already set.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            retCode_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            packetNumber_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            downlinkFreq_ = input.readUInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            downlinkDR_ = input.readUInt32();
                            break;
                        }
                        // Fields 5, 7, 11 and 13 are read as signed int32, so negative transmit
                        // powers and RSSI values come back with their sign intact.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            downlinkTxPower_ = input.readInt32();
                            break;
                        }
                        // 53 is field 6 shifted left by 3 with wire type 5 (32-bit fixed), which
                        // is why readFloat reads exactly four bytes here instead of a varint.
                        case 53: {
                            bitField0_ |= 0x00000020;
                            downlinkSNR_ = input.readFloat();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            downlinkRSSI_ = input.readInt32();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            uplinkInterval_ = input.readUInt32();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x00000100;
                            uplinkFreq_ = input.readUInt32();
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000200;
                            uplinkDR_ = input.readUInt32();
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000400;
                            uplinkTxPower_ = input.readInt32();
                            break;
                        }
                        // 101 is field 12 with wire type 5, the second fixed 32-bit float field.
                        case 101: {
                            bitField0_ |= 0x00000800;
                            uplinkSNR_ = input.readFloat();
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00001000;
                            uplinkRSSI_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other stream failures are converted to the protobuf exception type, so every
                // caller of this constructor needs to handle only one checked exception and still
                // receives the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partial message has a non-null
                // unknownFields set made from whatever was collected.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads a static field of the outer class. That field is assigned in the outer static
         * initializer, which must finish before this returns a usable descriptor.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return ProtoMsgTest1U1.internal_static_MsgTest_descriptor;
        }

        public static MsgTest getDefaultInstance() {
            return defaultInstance;
        }

        public MsgTest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each parseFrom overload delegates to PARSER and differs only in its input source and in
         * whether an extension registry is passed. Malformed bytes surface as
         * InvalidProtocolBufferException.
         */
        public static MsgTest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgTest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgTest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgTest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgTest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static MsgTest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes. This lets
         * several messages be read one after another from a single stream.
         */
        public static MsgTest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MsgTest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MsgTest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static MsgTest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies only the fields present in the prototype, through Builder.mergeFrom. The new
         * builder's other fields stay unset.
         */
        public static Builder newBuilder(MsgTest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Binds the shared reflection table to this class and to Builder on first use.
         * Descriptor-driven access in the base classes depends on this.
         */
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoMsgTest1U1.internal_static_MsgTest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MsgTest.class, Builder.class);
        }

        public com.google.protobuf.Parser<MsgTest> getParserForType() {
            return PARSER;
        }

        /**
         * Tests the field-1 presence bit. Each hasX below uses the mask 1 << (number - 1) for its
         * own field number.
         */
        public boolean hasRetCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when the field is absent, because initFields and the builder's clear paths
         * leave unset values at 0.
         */
        public int getRetCode() {
            return retCode_;
        }

        public boolean hasPacketNumber() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getPacketNumber() {
            return packetNumber_;
        }

        public boolean hasDownlinkFreq() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getDownlinkFreq() {
            return downlinkFreq_;
        }

        public boolean hasDownlinkDR() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getDownlinkDR() {
            return downlinkDR_;
        }

        public boolean hasDownlinkTxPower() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getDownlinkTxPower() {
            return downlinkTxPower_;
        }

        public boolean hasDownlinkSNR() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public float getDownlinkSNR() {
            return downlinkSNR_;
        }

        public boolean hasDownlinkRSSI() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public int getDownlinkRSSI() {
            return downlinkRSSI_;
        }

        public boolean hasUplinkInterval() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public int getUplinkInterval() {
            return uplinkInterval_;
        }

        public boolean hasUplinkFreq() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public int getUplinkFreq() {
            return uplinkFreq_;
        }

        public boolean hasUplinkDR() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public int getUplinkDR() {
            return uplinkDR_;
        }

        public boolean hasUplinkTxPower() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public int getUplinkTxPower() {
            return uplinkTxPower_;
        }

        public boolean hasUplinkSNR() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        public float getUplinkSNR() {
            return uplinkSNR_;
        }

        public boolean hasUplinkRSSI() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        public int getUplinkRSSI() {
            return uplinkRSSI_;
        }

        /**
         * Called from the parsing constructor and the static default-instance setup so both start
         * with every value at zero. It does not touch bitField0_.
         */
        private void initFields() {
            retCode_ = 0;
            packetNumber_ = 0;
            downlinkFreq_ = 0;
            downlinkDR_ = 0;
            downlinkTxPower_ = 0;
            downlinkSNR_ = 0F;
            downlinkRSSI_ = 0;
            uplinkInterval_ = 0;
            uplinkFreq_ = 0;
            uplinkDR_ = 0;
            uplinkTxPower_ = 0;
            uplinkSNR_ = 0F;
            uplinkRSSI_ = 0;
        }

        /**
         * No field is required, so nothing is checked. The first call caches 1 and every later
         * call returns true, so Builder.build never throws for this type.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in ascending field-number order and then appends the unknown
         * fields. Calling getSerializedSize first fills the size cache before any bytes are
         * written.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(1, retCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(2, packetNumber_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt32(3, downlinkFreq_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeUInt32(4, downlinkDR_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // A negative int32 is written as a ten-byte varint. For example, downlinkTxPower =
                // -1 takes 1 tag byte plus 10 value bytes, 11 in all.
                output.writeInt32(5, downlinkTxPower_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Floats always take one tag byte plus four value bytes, whatever their value,
                // including 0 and NaN.
                output.writeFloat(6, downlinkSNR_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, downlinkRSSI_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeUInt32(8, uplinkInterval_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeUInt32(9, uplinkFreq_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeUInt32(10, uplinkDR_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(11, uplinkTxPower_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeFloat(12, uplinkSNR_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeInt32(13, uplinkRSSI_);
            }
            // Unknown fields go last, so a round-tripped message may place them after known fields
            // that followed them in the original input.
            getUnknownFields().writeTo(output);
        }

        /**
         * Adds the tag and value size of each present field, then the unknown-field size. For
         * example, with retCode = 0 and packetNumber = 300 set, the total is 2 bytes (tag plus a
         * one-byte varint) plus 3 bytes (tag plus the two-byte varint 0xAC 0x02), 5 in all. Every
         * tag here is below 128, so each tag takes one byte.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(1, retCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(2, packetNumber_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(3, downlinkFreq_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(4, downlinkDR_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, downlinkTxPower_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(6, downlinkSNR_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(7, downlinkRSSI_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(8, uplinkInterval_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(9, uplinkFreq_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(10, uplinkDR_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(11, uplinkTxPower_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(12, uplinkSNR_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(13, uplinkRSSI_);
            }
            size += getUnknownFields().getSerializedSize();
            // Stores the total so that later writeTo and getSerializedSize calls skip the
            // recomputation.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialization the replacement object supplied by the base class instead of
         * serializing these fields directly.
         */
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a builder preloaded with this message's present fields and unknown fields,
         * leaving this instance unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used when the builder is nested under a parent builder. The parent is what onChanged
         * notifies when a setter runs.
         */
        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of MsgTest. It uses the same presence-bit layout, so buildPartial
         * can copy each bit straight across, and each setter sets a bit while each clear method
         * removes one.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements MsgTestOrBuilder {
            /**
             * Same bit-per-field layout as MsgTest.bitField0_. Every field starts at 0, and only
             * setters, mergeFrom and the clear methods change these fields.
             */
            private int bitField0_;
            private int retCode_ ;
            private int packetNumber_ ;
            private int downlinkFreq_ ;
            private int downlinkDR_ ;
            private int downlinkTxPower_ ;
            private float downlinkSNR_ ;
            private int downlinkRSSI_ ;
            private int uplinkInterval_ ;
            private int uplinkFreq_ ;
            private int uplinkDR_ ;
            private int uplinkTxPower_ ;
            private float uplinkSNR_ ;
            private int uplinkRSSI_ ;

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return ProtoMsgTest1U1.internal_static_MsgTest_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoMsgTest1U1.internal_static_MsgTest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                MsgTest.class, Builder.class);
            }

            // Construct using MsgTest.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * super.clear drops the unknown fields. Each value is then reset to 0 and its bit
             * masked off; for example, bitField0_ & ~0x00000001 clears only the retCode bit.
             * Afterwards the builder matches a freshly created one.
             */
            public Builder clear() {
                super.clear();
                retCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                packetNumber_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                downlinkFreq_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                downlinkDR_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                downlinkTxPower_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                downlinkSNR_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000020);
                downlinkRSSI_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                uplinkInterval_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                uplinkFreq_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                uplinkDR_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                uplinkTxPower_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                uplinkSNR_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000800);
                uplinkRSSI_ = 0;
                bitField0_ = (bitField0_ & ~0x00001000);
                return this;
            }

            /**
             * Makes a snapshot with buildPartial and merges it into a new builder. Only present
             * fields and unknown fields carry over, and the two builders share no mutable state.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return ProtoMsgTest1U1.internal_static_MsgTest_descriptor;
            }

            public MsgTest getDefaultInstanceForType() {
                return MsgTest.getDefaultInstance();
            }

            /**
             * Builds the message and then checks it. Because MsgTest.isInitialized always returns
             * true, the exception branch is never taken for this type.
             */
            public MsgTest build() {
                MsgTest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value unconditionally but carries only the presence bits that are set.
             * This works because unset builder values are always 0, as the field defaults and the
             * clear methods ensure. The builder stays usable afterwards.
             */
            public MsgTest buildPartial() {
                MsgTest result = new MsgTest(this);
                // Reads the builder's bits into a local mask and assembles a new mask for the
                // result. The mask is assigned once at the end, after all values are copied.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.retCode_ = retCode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.packetNumber_ = packetNumber_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.downlinkFreq_ = downlinkFreq_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.downlinkDR_ = downlinkDR_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.downlinkTxPower_ = downlinkTxPower_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.downlinkSNR_ = downlinkSNR_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.downlinkRSSI_ = downlinkRSSI_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.uplinkInterval_ = uplinkInterval_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.uplinkFreq_ = uplinkFreq_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.uplinkDR_ = uplinkDR_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.uplinkTxPower_ = uplinkTxPower_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.uplinkSNR_ = uplinkSNR_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.uplinkRSSI_ = uplinkRSSI_;
                result.bitField0_ = to_bitField0_;
                // Lets the base builder note that a message was built, which affects how later
                // changes are reported to a parent.
                onBuilt();
                return result;
            }

            /**
             * Takes the typed, field-by-field path when the argument is a MsgTest. Any other
             * message falls back to the descriptor-driven merge in the base class.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof MsgTest) {
                    return mergeFrom((MsgTest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the shared default instance changes nothing, so it returns early. Otherwise
             * only fields present in other overwrite this builder. For example, a builder holding
             * retCode = 5 merged with a message holding only packetNumber = 7 ends up with both
             * fields set.
             */
            public Builder mergeFrom(MsgTest other) {
                if (other == MsgTest.getDefaultInstance()) return this;
                if (other.hasRetCode()) {
                    setRetCode(other.getRetCode());
                }
                if (other.hasPacketNumber()) {
                    setPacketNumber(other.getPacketNumber());
                }
                if (other.hasDownlinkFreq()) {
                    setDownlinkFreq(other.getDownlinkFreq());
                }
                if (other.hasDownlinkDR()) {
                    setDownlinkDR(other.getDownlinkDR());
                }
                if (other.hasDownlinkTxPower()) {
                    setDownlinkTxPower(other.getDownlinkTxPower());
                }
                if (other.hasDownlinkSNR()) {
                    setDownlinkSNR(other.getDownlinkSNR());
                }
                if (other.hasDownlinkRSSI()) {
                    setDownlinkRSSI(other.getDownlinkRSSI());
                }
                if (other.hasUplinkInterval()) {
                    setUplinkInterval(other.getUplinkInterval());
                }
                if (other.hasUplinkFreq()) {
                    setUplinkFreq(other.getUplinkFreq());
                }
                if (other.hasUplinkDR()) {
                    setUplinkDR(other.getUplinkDR());
                }
                if (other.hasUplinkTxPower()) {
                    setUplinkTxPower(other.getUplinkTxPower());
                }
                if (other.hasUplinkSNR()) {
                    setUplinkSNR(other.getUplinkSNR());
                }
                if (other.hasUplinkRSSI()) {
                    setUplinkRSSI(other.getUplinkRSSI());
                }
                // Unknown fields from other are added to this builder's set, so data the class
                // does not model survives the merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Always true because no field is required, which matches MsgTest.isInitialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary message and merges it. When parsing fails, the finally block
             * still merges the partial message before the exception propagates, so the builder
             * keeps every field read before the error.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                MsgTest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // This is the message that the parsing constructor attached with
                    // setUnfinishedMessage before rethrowing.
                    parsedMessage = (MsgTest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasRetCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getRetCode() {
                return retCode_;
            }

            /**
             * Any int is accepted without a range check. The bit is set together with the value so
             * buildPartial and writeTo treat the field as present, and onChanged notifies a parent
             * builder if one exists.
             */
            public Builder setRetCode(int value) {
                bitField0_ |= 0x00000001;
                retCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets the value to 0 as well as the bit, which keeps the rule that unset builder
             * values are 0, a rule buildPartial depends on.
             */
            public Builder clearRetCode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                retCode_ = 0;
                onChanged();
                return this;
            }

            public boolean hasPacketNumber() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getPacketNumber() {
                return packetNumber_;
            }

            public Builder setPacketNumber(int value) {
                bitField0_ |= 0x00000002;
                packetNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearPacketNumber() {
                bitField0_ = (bitField0_ & ~0x00000002);
                packetNumber_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDownlinkFreq() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getDownlinkFreq() {
                return downlinkFreq_;
            }

            public Builder setDownlinkFreq(int value) {
                bitField0_ |= 0x00000004;
                downlinkFreq_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownlinkFreq() {
                bitField0_ = (bitField0_ & ~0x00000004);
                downlinkFreq_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDownlinkDR() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getDownlinkDR() {
                return downlinkDR_;
            }

            public Builder setDownlinkDR(int value) {
                bitField0_ |= 0x00000008;
                downlinkDR_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownlinkDR() {
                bitField0_ = (bitField0_ & ~0x00000008);
                downlinkDR_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDownlinkTxPower() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getDownlinkTxPower() {
                return downlinkTxPower_;
            }

            public Builder setDownlinkTxPower(int value) {
                bitField0_ |= 0x00000010;
                downlinkTxPower_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownlinkTxPower() {
                bitField0_ = (bitField0_ & ~0x00000010);
                downlinkTxPower_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDownlinkSNR() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public float getDownlinkSNR() {
                return downlinkSNR_;
            }

            /**
             * Any float is stored as given, including NaN and negative values, and it is later
             * written as four raw bytes.
             */
            public Builder setDownlinkSNR(float value) {
                bitField0_ |= 0x00000020;
                downlinkSNR_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownlinkSNR() {
                bitField0_ = (bitField0_ & ~0x00000020);
                downlinkSNR_ = 0F;
                onChanged();
                return this;
            }

            public boolean hasDownlinkRSSI() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public int getDownlinkRSSI() {
                return downlinkRSSI_;
            }

            public Builder setDownlinkRSSI(int value) {
                bitField0_ |= 0x00000040;
                downlinkRSSI_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownlinkRSSI() {
                bitField0_ = (bitField0_ & ~0x00000040);
                downlinkRSSI_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUplinkInterval() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public int getUplinkInterval() {
                return uplinkInterval_;
            }

            public Builder setUplinkInterval(int value) {
                bitField0_ |= 0x00000080;
                uplinkInterval_ = value;
                onChanged();
                return this;
            }

            public Builder clearUplinkInterval() {
                bitField0_ = (bitField0_ & ~0x00000080);
                uplinkInterval_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUplinkFreq() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public int getUplinkFreq() {
                return uplinkFreq_;
            }

            public Builder setUplinkFreq(int value) {
                bitField0_ |= 0x00000100;
                uplinkFreq_ = value;
                onChanged();
                return this;
            }

            public Builder clearUplinkFreq() {
                bitField0_ = (bitField0_ & ~0x00000100);
                uplinkFreq_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUplinkDR() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            public int getUplinkDR() {
                return uplinkDR_;
            }

            public Builder setUplinkDR(int value) {
                bitField0_ |= 0x00000200;
                uplinkDR_ = value;
                onChanged();
                return this;
            }

            public Builder clearUplinkDR() {
                bitField0_ = (bitField0_ & ~0x00000200);
                uplinkDR_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUplinkTxPower() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            public int getUplinkTxPower() {
                return uplinkTxPower_;
            }

            public Builder setUplinkTxPower(int value) {
                bitField0_ |= 0x00000400;
                uplinkTxPower_ = value;
                onChanged();
                return this;
            }

            public Builder clearUplinkTxPower() {
                bitField0_ = (bitField0_ & ~0x00000400);
                uplinkTxPower_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUplinkSNR() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            public float getUplinkSNR() {
                return uplinkSNR_;
            }

            public Builder setUplinkSNR(float value) {
                bitField0_ |= 0x00000800;
                uplinkSNR_ = value;
                onChanged();
                return this;
            }

            public Builder clearUplinkSNR() {
                bitField0_ = (bitField0_ & ~0x00000800);
                uplinkSNR_ = 0F;
                onChanged();
                return this;
            }

            public boolean hasUplinkRSSI() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            public int getUplinkRSSI() {
                return uplinkRSSI_;
            }

            public Builder setUplinkRSSI(int value) {
                bitField0_ |= 0x00001000;
                uplinkRSSI_ = value;
                onChanged();
                return this;
            }

            public Builder clearUplinkRSSI() {
                bitField0_ = (bitField0_ & ~0x00001000);
                uplinkRSSI_ = 0;
                onChanged();
                return this;
            }
        }

    }

    /**
     * Descriptor for the only message type, plus its reflection table. Both are assigned once in
     * the static block below and read by the getDescriptor and internalGetFieldAccessorTable
     * methods of MsgTest and Builder.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_MsgTest_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_MsgTest_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    /**
     * Returns the file descriptor that the assigner callback set during static initialization.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized descriptor of the file, stored as escaped string pieces. The next call parses
        // it; its content must match the field numbers and types used by the parser and writer
        // above.
        java.lang.String[] descriptorData = {
                "\n\025protoMsgTest1u1.proto\"\232\002\n\007MsgTest\022\017\n\007re" +
                        "tCode\030\001 \001(\r\022\024\n\014packetNumber\030\002 \001(\r\022\024\n\014dow" +
                        "nlinkFreq\030\003 \001(\r\022\022\n\ndownlinkDR\030\004 \001(\r\022\027\n\017d" +
                        "ownlinkTxPower\030\005 \001(\005\022\023\n\013downlinkSNR\030\006 \001(" +
                        "\002\022\024\n\014downlinkRSSI\030\007 \001(\005\022\026\n\016uplinkInterva" +
                        "l\030\010 \001(\r\022\022\n\nuplinkFreq\030\t \001(\r\022\020\n\buplinkDR\030\n" +
                        " \001(\r\022\025\n\ruplinkTxPower\030\013 \001(\005\022\021\n\tuplinkS" +
                        "NR\030\014 \001(\002\022\022\n\nuplinkRSSI\030\r \001(\005"
        };
        // Callback invoked with the built FileDescriptor. It stores the result in descriptor so
        // the lines after it can read message types.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor with an empty dependency array, because this file imports no other
        // descriptors. It calls the assigner before returning.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        }, assigner);
        // Index 0 is used because the file defines a single message type.
        internal_static_MsgTest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names must follow the descriptor's field order, 1 through 13. The table
        // uses them to locate hasX, getX, setX and clearX on MsgTest and Builder by reflection.
        internal_static_MsgTest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_MsgTest_descriptor,
                new java.lang.String[]{"RetCode", "PacketNumber", "DownlinkFreq", "DownlinkDR", "DownlinkTxPower", "DownlinkSNR", "DownlinkRSSI", "UplinkInterval", "UplinkFreq", "UplinkDR", "UplinkTxPower", "UplinkSNR", "UplinkRSSI",});
    }
}
