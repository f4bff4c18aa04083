package com.midarel.libbleserver.ble.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProtoStd1U1 {
    private static final Descriptors.Descriptor internal_static_MsgStd_descriptor;
    private static Descriptors.FileDescriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_MsgStd_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u0011protoStd1u1.proto\"\u0095\u0003\n\u0006MsgStd\u0012\n\n\u0002id\u0018\u0001 \u0001(\r\u0012\u0014\n\u0003cmd\u0018\u0002 \u0001(\u000e2\u0007.StdC"
                        + "md\u0012\u001a\n\u0006cmdRet\u0018\u0003 \u0001(\u000e2\n.StdCmdRet\u0012\u000b\n\u0003int\u0018\u0004 \u0001(\r\u0012\u0010\n\bintLimit\u0018\u0005 \u0001("
                        + "\r\u0012\u0012\n\ncustomData\u0018\u0006 \u0001(\f\u0012\f\n\u0004batt\u0018\u0007 \u0001(\r\u0012\f\n\u0004temp\u0018\b \u0001(\u0002\u0012\r\n\u0005light\u0018\t \u0001(\u0002\u0012"
                        + "\f\n\u0004humi\u0018\n \u0001(\u0002\u0012\f\n\u0004lati\u0018\u000b \u0001(\u0001\u0012\f\n\u0004long\u0018\f \u0001(\u0001\u0012\f\n\u0004magX\u0018\r \u0001(\u0002\u0012\f\n\u0004magY\u0018\u000e \u0001(\u0002\u0012"
                        + "\f\n\u0004magZ\u0018\u000f \u0001(\u0002\u0012\f\n\u0004accX\u0018\u0010 \u0001(\u0002\u0012\f\n\u0004accY\u0018\u0011 \u0001(\u0002\u0012\f\n\u0004accZ\u0018\u0012 \u0001(\u0002\u0012\f\n\u0004gyrX\u0018\u0013 \u0001(\u0002\u0012" +
                        "\f\n\u0004gyrY\u0018\u0014 \u0001(\u0002\u0012\f\n\u0004gyrZ\u0018\u0015 \u0001(\u0002\u0012\u0014\n\fenableClassB\u0018\u0016 \u0001(\r\u0012\u0019\n\u0011classBPeriodicity\u0018\u0017 \u0001(\r\u0012\u0016\n\u000eclassBDataRate\u0018\u0018 \u0001(" +
                        "\r**\n\u0006StdCmd\u0012\u000f\n\u000bCMD_CFG_INT\u0010\u0000\u0012\u000f\n\u000bCMD_QRY_INT\u0010\u0001*O\n\tStdCmdRet\u0012\u0012\n\u000eCMDRET_SUCCESS\u0010\u0000\u0012\u0016\n\u0012CMDRET_INNER_ERROR\u0010\u0001\u0012\u0016\n\u0012CMDRET_INVALID_ARG"
                        + "\u0010\u0002"
        };

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_MsgStd_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_MsgStd_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MsgStd_descriptor, new String[]{
                "Id", "Cmd", "CmdRet", "Int", "IntLimit", "CustomData", "Batt", "Temp", "Light", "Humi", "Lati", "Long",
                "MagX", "MagY", "MagZ", "AccX", "AccY", "AccZ", "GyrX", "GyrY", "GyrZ", "EnableClassB", "ClassBPeriodicity", "ClassBDataRate"
        });
    }

    private ProtoStd1U1() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public enum StdCmd implements ProtocolMessageEnum {
        CMD_CFG_INT(0, 0),
        CMD_QRY_INT(1, 1);

        public static final int CMD_CFG_INT_VALUE = 0;
        public static final int CMD_QRY_INT_VALUE = 1;
        private static Internal.EnumLiteMap<StdCmd> internalValueMap = new Internal.EnumLiteMap<StdCmd>() {
            public StdCmd findValueByNumber(int number) {
                return StdCmd.valueOf(number);
            }
        };
        private static final StdCmd[] VALUES = values();
        private final int index;
        private final int value;

        private StdCmd(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        public static StdCmd valueOf(int value) {
            switch (value) {
                case 0:
                    return CMD_CFG_INT;
                case 1:
                    return CMD_QRY_INT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<StdCmd> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ProtoStd1U1.getDescriptor().getEnumTypes().get(0);
        }

        public static StdCmd valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }
    }

    public enum StdCmdRet implements ProtocolMessageEnum {
        CMDRET_SUCCESS(0, 0),
        CMDRET_INNER_ERROR(1, 1),
        CMDRET_INVALID_ARG(2, 2);

        public static final int CMDRET_INNER_ERROR_VALUE = 1;
        public static final int CMDRET_INVALID_ARG_VALUE = 2;
        public static final int CMDRET_SUCCESS_VALUE = 0;
        private static Internal.EnumLiteMap<StdCmdRet> internalValueMap = new Internal.EnumLiteMap<StdCmdRet>() {
            public StdCmdRet findValueByNumber(int number) {
                return StdCmdRet.valueOf(number);
            }
        };
        private static final StdCmdRet[] VALUES = values();
        private final int index;
        private final int value;

        private StdCmdRet(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        public static StdCmdRet valueOf(int value) {
            switch (value) {
                case 0:
                    return CMDRET_SUCCESS;
                case 1:
                    return CMDRET_INNER_ERROR;
                case 2:
                    return CMDRET_INVALID_ARG;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<StdCmdRet> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ProtoStd1U1.getDescriptor().getEnumTypes().get(1);
        }

        public static StdCmdRet valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }
    }

    public interface MsgStdOrBuilder extends MessageOrBuilder {
        float getAccX();

        float getAccY();

        float getAccZ();

        int getBatt();

        int getClassBDataRate();

        int getClassBPeriodicity();

        StdCmd getCmd();

        StdCmdRet getCmdRet();

        ByteString getCustomData();

        int getEnableClassB();

        float getGyrX();

        float getGyrY();

        float getGyrZ();

        float getHumi();

        int getId();

        int getInt();

        int getIntLimit();

        double getLati();

        float getLight();

        double getLong();

        float getMagX();

        float getMagY();

        float getMagZ();

        float getTemp();

        boolean hasAccX();

        boolean hasAccY();

        boolean hasAccZ();

        boolean hasBatt();

        boolean hasClassBDataRate();

        boolean hasClassBPeriodicity();

        boolean hasCmd();

        boolean hasCmdRet();

        boolean hasCustomData();

        boolean hasEnableClassB();

        boolean hasGyrX();

        boolean hasGyrY();

        boolean hasGyrZ();

        boolean hasHumi();

        boolean hasId();

        boolean hasInt();

        boolean hasIntLimit();

        boolean hasLati();

        boolean hasLight();

        boolean hasLong();

        boolean hasMagX();

        boolean hasMagY();

        boolean hasMagZ();

        boolean hasTemp();
    }

    public static final class MsgStd extends GeneratedMessage implements MsgStdOrBuilder {
        public static final int ACCX_FIELD_NUMBER = 16;
        public static final int ACCY_FIELD_NUMBER = 17;
        public static final int ACCZ_FIELD_NUMBER = 18;
        public static final int BATT_FIELD_NUMBER = 7;
        public static final int CLASSBDATARATE_FIELD_NUMBER = 24;
        public static final int CLASSBPERIODICITY_FIELD_NUMBER = 23;
        public static final int CMDRET_FIELD_NUMBER = 3;
        public static final int CMD_FIELD_NUMBER = 2;
        public static final int CUSTOMDATA_FIELD_NUMBER = 6;
        public static final int ENABLECLASSB_FIELD_NUMBER = 22;
        public static final int GYRX_FIELD_NUMBER = 19;
        public static final int GYRY_FIELD_NUMBER = 20;
        public static final int GYRZ_FIELD_NUMBER = 21;
        public static final int HUMI_FIELD_NUMBER = 10;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int INTLIMIT_FIELD_NUMBER = 5;
        public static final int INT_FIELD_NUMBER = 4;
        public static final int LATI_FIELD_NUMBER = 11;
        public static final int LIGHT_FIELD_NUMBER = 9;
        public static final int LONG_FIELD_NUMBER = 12;
        public static final int MAGX_FIELD_NUMBER = 13;
        public static final int MAGY_FIELD_NUMBER = 14;
        public static final int MAGZ_FIELD_NUMBER = 15;
        public static final int TEMP_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0;
        public static Parser<MsgStd> PARSER = new AbstractParser<MsgStd>() {
            public MsgStd parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgStd(input, extensionRegistry);
            }
        };
        private static final MsgStd defaultInstance;

        static {
            MsgStd msg = new MsgStd(true);
            defaultInstance = msg;
            msg.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int classBDataRate_;
        private int classBPeriodicity_;
        private int enableClassB_;
        private float gyrZ_;
        private float gyrY_;
        private float gyrX_;
        private float accZ_;
        private float accY_;
        private float accX_;
        private float magZ_;
        private float magY_;
        private float magX_;
        private double long_;
        private double lati_;
        private float humi_;
        private float light_;
        private float temp_;
        private int batt_;
        private ByteString customData_;
        private int intLimit_;
        private int int_;
        private StdCmdRet cmdRet_;
        private StdCmd cmd_;
        private int id_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        private MsgStd(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private MsgStd(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static MsgStd getDefaultInstance() {
            return defaultInstance;
        }

        public MsgStd getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgStd(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.id_ = input.readUInt32();
                                break;
                            case 16:
                                int rawValue = input.readEnum();
                                StdCmd value = StdCmd.valueOf(rawValue);
                                if (value != null) {
                                    this.bitField0_ |= 2;
                                    this.cmd_ = value;
                                    break;
                                } else {
                                    unknownFieldsBuilder.mergeVarintField(2, rawValue);
                                    break;
                                }
                            case 24:
                                int rawValue2 = input.readEnum();
                                StdCmdRet value2 = StdCmdRet.valueOf(rawValue2);
                                if (value2 != null) {
                                    this.bitField0_ |= 4;
                                    this.cmdRet_ = value2;
                                    break;
                                } else {
                                    unknownFieldsBuilder.mergeVarintField(3, rawValue2);
                                    break;
                                }
                            case 32:
                                this.bitField0_ |= 8;
                                this.int_ = input.readUInt32();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.intLimit_ = input.readUInt32();
                                break;
                            case 50:
                                this.bitField0_ |= 32;
                                this.customData_ = input.readBytes();
                                break;
                            case 56:
                                this.bitField0_ |= 64;
                                this.batt_ = input.readUInt32();
                                break;
                            case 69:
                                this.bitField0_ |= 128;
                                this.temp_ = input.readFloat();
                                break;
                            case 77:
                                this.bitField0_ |= 256;
                                this.light_ = input.readFloat();
                                break;
                            case 85:
                                this.bitField0_ |= 512;
                                this.humi_ = input.readFloat();
                                break;
                            case 89:
                                this.bitField0_ |= 1024;
                                this.lati_ = input.readDouble();
                                break;
                            case 97:
                                this.bitField0_ |= 2048;
                                this.long_ = input.readDouble();
                                break;
                            case 109:
                                this.bitField0_ |= 4096;
                                this.magX_ = input.readFloat();
                                break;
                            case 117:
                                this.bitField0_ |= 8192;
                                this.magY_ = input.readFloat();
                                break;
                            case 125:
                                this.bitField0_ |= 16384;
                                this.magZ_ = input.readFloat();
                                break;
                            case 133:
                                this.bitField0_ |= 32768;
                                this.accX_ = input.readFloat();
                                break;
                            case 141:
                                this.bitField0_ |= 65536;
                                this.accY_ = input.readFloat();
                                break;
                            case 149:
                                this.bitField0_ |= 131072;
                                this.accZ_ = input.readFloat();
                                break;
                            case 157:
                                this.bitField0_ |= 262144;
                                this.gyrX_ = input.readFloat();
                                break;
                            case 165:
                                this.bitField0_ |= 524288;
                                this.gyrY_ = input.readFloat();
                                break;
                            case 173:
                                this.bitField0_ |= 1048576;
                                this.gyrZ_ = input.readFloat();
                                break;
                            case 176:
                                this.bitField0_ |= 2097152;
                                this.enableClassB_ = input.readUInt32();
                                break;
                            case 184:
                                this.bitField0_ |= 4194304;
                                this.classBPeriodicity_ = input.readUInt32();
                                break;
                            case 192:
                                this.bitField0_ |= 8388608;
                                this.classBDataRate_ = input.readUInt32();
                                break;
                            default:
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoStd1U1.internal_static_MsgStd_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoStd1U1.internal_static_MsgStd_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgStd.class, Builder.class);
        }

        public Parser<MsgStd> getParserForType() {
            return PARSER;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getId() {
            return this.id_;
        }

        public boolean hasCmd() {
            return (this.bitField0_ & 2) == 2;
        }

        public StdCmd getCmd() {
            return this.cmd_;
        }

        public boolean hasCmdRet() {
            return (this.bitField0_ & 4) == 4;
        }

        public StdCmdRet getCmdRet() {
            return this.cmdRet_;
        }

        public boolean hasInt() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getInt() {
            return this.int_;
        }

        public boolean hasIntLimit() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getIntLimit() {
            return this.intLimit_;
        }

        public boolean hasCustomData() {
            return (this.bitField0_ & 32) == 32;
        }

        public ByteString getCustomData() {
            return this.customData_;
        }

        public boolean hasBatt() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getBatt() {
            return this.batt_;
        }

        public boolean hasTemp() {
            return (this.bitField0_ & 128) == 128;
        }

        public float getTemp() {
            return this.temp_;
        }

        public boolean hasLight() {
            return (this.bitField0_ & 256) == 256;
        }

        public float getLight() {
            return this.light_;
        }

        public boolean hasHumi() {
            return (this.bitField0_ & 512) == 512;
        }

        public float getHumi() {
            return this.humi_;
        }

        public boolean hasLati() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public double getLati() {
            return this.lati_;
        }

        public boolean hasLong() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public double getLong() {
            return this.long_;
        }

        public boolean hasMagX() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public float getMagX() {
            return this.magX_;
        }

        public boolean hasMagY() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public float getMagY() {
            return this.magY_;
        }

        public boolean hasMagZ() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public float getMagZ() {
            return this.magZ_;
        }

        public boolean hasAccX() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public float getAccX() {
            return this.accX_;
        }

        public boolean hasAccY() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public float getAccY() {
            return this.accY_;
        }

        public boolean hasAccZ() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public float getAccZ() {
            return this.accZ_;
        }

        public boolean hasGyrX() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public float getGyrX() {
            return this.gyrX_;
        }

        public boolean hasGyrY() {
            return (this.bitField0_ & 524288) == 524288;
        }

        public float getGyrY() {
            return this.gyrY_;
        }

        public boolean hasGyrZ() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        public float getGyrZ() {
            return this.gyrZ_;
        }

        public boolean hasEnableClassB() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        public int getEnableClassB() {
            return this.enableClassB_;
        }

        public boolean hasClassBPeriodicity() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        public int getClassBPeriodicity() {
            return this.classBPeriodicity_;
        }

        public boolean hasClassBDataRate() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        public int getClassBDataRate() {
            return this.classBDataRate_;
        }

        private void initFields() {
            this.id_ = 0;
            this.cmd_ = StdCmd.CMD_CFG_INT;
            this.cmdRet_ = StdCmdRet.CMDRET_SUCCESS;
            this.int_ = 0;
            this.intLimit_ = 0;
            this.customData_ = ByteString.EMPTY;
            this.batt_ = 0;
            this.temp_ = 0.0f;
            this.light_ = 0.0f;
            this.humi_ = 0.0f;
            this.lati_ = 0.0d;
            this.long_ = 0.0d;
            this.magX_ = 0.0f;
            this.magY_ = 0.0f;
            this.magZ_ = 0.0f;
            this.accX_ = 0.0f;
            this.accY_ = 0.0f;
            this.accZ_ = 0.0f;
            this.gyrX_ = 0.0f;
            this.gyrY_ = 0.0f;
            this.gyrZ_ = 0.0f;
            this.enableClassB_ = 0;
            this.classBPeriodicity_ = 0;
            this.classBDataRate_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.id_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.cmd_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeEnum(3, this.cmdRet_.getNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt32(4, this.int_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeUInt32(5, this.intLimit_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.customData_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeUInt32(7, this.batt_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeFloat(8, this.temp_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeFloat(9, this.light_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeFloat(10, this.humi_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeDouble(11, this.lati_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeDouble(12, this.long_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeFloat(13, this.magX_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeFloat(14, this.magY_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeFloat(15, this.magZ_);
            }
            if ((32768 & this.bitField0_) == 32768) {
                output.writeFloat(16, this.accX_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeFloat(17, this.accY_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeFloat(18, this.accZ_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                output.writeFloat(19, this.gyrX_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.writeFloat(20, this.gyrY_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                output.writeFloat(21, this.gyrZ_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                output.writeUInt32(22, this.enableClassB_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                output.writeUInt32(23, this.classBPeriodicity_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                output.writeUInt32(24, this.classBDataRate_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.id_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.cmd_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeEnumSize(3, this.cmdRet_.getNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeUInt32Size(4, this.int_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeUInt32Size(5, this.intLimit_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeBytesSize(6, this.customData_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeUInt32Size(7, this.batt_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += CodedOutputStream.computeFloatSize(8, this.temp_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += CodedOutputStream.computeFloatSize(9, this.light_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size2 += CodedOutputStream.computeFloatSize(10, this.humi_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size2 += CodedOutputStream.computeDoubleSize(11, this.lati_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size2 += CodedOutputStream.computeDoubleSize(12, this.long_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size2 += CodedOutputStream.computeFloatSize(13, this.magX_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size2 += CodedOutputStream.computeFloatSize(14, this.magY_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size2 += CodedOutputStream.computeFloatSize(15, this.magZ_);
            }
            if ((32768 & this.bitField0_) == 32768) {
                size2 += CodedOutputStream.computeFloatSize(16, this.accX_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size2 += CodedOutputStream.computeFloatSize(17, this.accY_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size2 += CodedOutputStream.computeFloatSize(18, this.accZ_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size2 += CodedOutputStream.computeFloatSize(19, this.gyrX_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size2 += CodedOutputStream.computeFloatSize(20, this.gyrY_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size2 += CodedOutputStream.computeFloatSize(21, this.gyrZ_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size2 += CodedOutputStream.computeUInt32Size(22, this.enableClassB_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size2 += CodedOutputStream.computeUInt32Size(23, this.classBPeriodicity_);
            }
            if ((8388608 & this.bitField0_) == 8388608) {
                size2 += CodedOutputStream.computeUInt32Size(24, this.classBDataRate_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MsgStd parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgStd parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgStd parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgStd parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgStd parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MsgStd parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MsgStd parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MsgStd parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MsgStd parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MsgStd parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(MsgStd prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MsgStdOrBuilder {
            private float accX_;
            private float accY_;
            private float accZ_;
            private int batt_;
            private int bitField0_;
            private int classBDataRate_;
            private int classBPeriodicity_;
            private int enableClassB_;
            private float gyrX_;
            private float gyrY_;
            private float gyrZ_;
            private float humi_;
            private int id_;
            private int intLimit_;
            private int int_;
            private double lati_;
            private float light_;
            private double long_;
            private float magX_;
            private float magY_;
            private float magZ_;
            private float temp_;
            private StdCmd cmd_ = StdCmd.CMD_CFG_INT;
            private StdCmdRet cmdRet_ = StdCmdRet.CMDRET_SUCCESS;
            private ByteString customData_ = ByteString.EMPTY;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoStd1U1.internal_static_MsgStd_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoStd1U1.internal_static_MsgStd_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgStd.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (MsgStd.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.id_ = 0;
                this.bitField0_ &= -2;
                this.cmd_ = StdCmd.CMD_CFG_INT;
                this.bitField0_ &= -3;
                this.cmdRet_ = StdCmdRet.CMDRET_SUCCESS;
                this.bitField0_ &= -5;
                this.int_ = 0;
                this.bitField0_ &= -9;
                this.intLimit_ = 0;
                this.bitField0_ &= -17;
                this.customData_ = ByteString.EMPTY;
                this.bitField0_ &= -33;
                this.batt_ = 0;
                this.bitField0_ &= -65;
                this.temp_ = 0.0f;
                this.bitField0_ &= -129;
                this.light_ = 0.0f;
                this.bitField0_ &= -257;
                this.humi_ = 0.0f;
                this.bitField0_ &= -513;
                this.lati_ = 0.0d;
                this.bitField0_ &= -1025;
                this.long_ = 0.0d;
                this.bitField0_ &= -2049;
                this.magX_ = 0.0f;
                this.bitField0_ &= -4097;
                this.magY_ = 0.0f;
                this.bitField0_ &= -8193;
                this.magZ_ = 0.0f;
                this.bitField0_ &= -16385;
                this.accX_ = 0.0f;
                this.bitField0_ &= -32769;
                this.accY_ = 0.0f;
                this.bitField0_ &= -65537;
                this.accZ_ = 0.0f;
                this.bitField0_ &= -131073;
                this.gyrX_ = 0.0f;
                this.bitField0_ &= -262145;
                this.gyrY_ = 0.0f;
                this.bitField0_ &= -524289;
                this.gyrZ_ = 0.0f;
                this.bitField0_ &= -1048577;
                this.enableClassB_ = 0;
                this.bitField0_ &= -2097153;
                this.classBPeriodicity_ = 0;
                this.bitField0_ &= -4194305;
                this.classBDataRate_ = 0;
                this.bitField0_ &= -8388609;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoStd1U1.internal_static_MsgStd_descriptor;
            }

            public MsgStd getDefaultInstanceForType() {
                return MsgStd.getDefaultInstance();
            }

            public MsgStd build() {
                MsgStd result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MsgStd buildPartial() {
                MsgStd result = new MsgStd(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.cmd_ = this.cmd_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.cmdRet_ = this.cmdRet_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.int_ = this.int_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.intLimit_ = this.intLimit_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.customData_ = this.customData_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.batt_ = this.batt_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.temp_ = this.temp_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.light_ = this.light_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.humi_ = this.humi_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }
                result.lati_ = this.lati_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }
                result.long_ = this.long_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }
                result.magX_ = this.magX_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }
                result.magY_ = this.magY_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }
                result.magZ_ = this.magZ_;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }
                result.accX_ = this.accX_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }
                result.accY_ = this.accY_;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }
                result.accZ_ = this.accZ_;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }
                result.gyrX_ = this.gyrX_;
                if ((from_bitField0_ & 524288) == 524288) {
                    to_bitField0_ |= 524288;
                }
                result.gyrY_ = this.gyrY_;
                if ((from_bitField0_ & 1048576) == 1048576) {
                    to_bitField0_ |= 1048576;
                }
                result.gyrZ_ = this.gyrZ_;
                if ((from_bitField0_ & 2097152) == 2097152) {
                    to_bitField0_ |= 2097152;
                }
                result.enableClassB_ = this.enableClassB_;
                if ((from_bitField0_ & 4194304) == 4194304) {
                    to_bitField0_ |= 4194304;
                }
                result.classBPeriodicity_ = this.classBPeriodicity_;
                if ((from_bitField0_ & 8388608) == 8388608) {
                    to_bitField0_ |= 8388608;
                }
                result.classBDataRate_ = this.classBDataRate_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MsgStd) {
                    return mergeFrom((MsgStd) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(MsgStd other) {
                if (other == MsgStd.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasCmd()) {
                    setCmd(other.getCmd());
                }
                if (other.hasCmdRet()) {
                    setCmdRet(other.getCmdRet());
                }
                if (other.hasInt()) {
                    setInt(other.getInt());
                }
                if (other.hasIntLimit()) {
                    setIntLimit(other.getIntLimit());
                }
                if (other.hasCustomData()) {
                    setCustomData(other.getCustomData());
                }
                if (other.hasBatt()) {
                    setBatt(other.getBatt());
                }
                if (other.hasTemp()) {
                    setTemp(other.getTemp());
                }
                if (other.hasLight()) {
                    setLight(other.getLight());
                }
                if (other.hasHumi()) {
                    setHumi(other.getHumi());
                }
                if (other.hasLati()) {
                    setLati(other.getLati());
                }
                if (other.hasLong()) {
                    setLong(other.getLong());
                }
                if (other.hasMagX()) {
                    setMagX(other.getMagX());
                }
                if (other.hasMagY()) {
                    setMagY(other.getMagY());
                }
                if (other.hasMagZ()) {
                    setMagZ(other.getMagZ());
                }
                if (other.hasAccX()) {
                    setAccX(other.getAccX());
                }
                if (other.hasAccY()) {
                    setAccY(other.getAccY());
                }
                if (other.hasAccZ()) {
                    setAccZ(other.getAccZ());
                }
                if (other.hasGyrX()) {
                    setGyrX(other.getGyrX());
                }
                if (other.hasGyrY()) {
                    setGyrY(other.getGyrY());
                }
                if (other.hasGyrZ()) {
                    setGyrZ(other.getGyrZ());
                }
                if (other.hasEnableClassB()) {
                    setEnableClassB(other.getEnableClassB());
                }
                if (other.hasClassBPeriodicity()) {
                    setClassBPeriodicity(other.getClassBPeriodicity());
                }
                if (other.hasClassBDataRate()) {
                    setClassBDataRate(other.getClassBDataRate());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgStd parsedMessage = null;
                MsgStd parsedMessage2;
                try {
                    try {
                        parsedMessage2 = MsgStd.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgStd) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep whatever was read before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getId() {
                return this.id_;
            }

            public Builder setId(int value) {
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = 0;
                onChanged();
                return this;
            }

            public boolean hasCmd() {
                return (this.bitField0_ & 2) == 2;
            }

            public StdCmd getCmd() {
                return this.cmd_;
            }

            public Builder setCmd(StdCmd value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.cmd_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCmd() {
                this.bitField0_ &= -3;
                this.cmd_ = StdCmd.CMD_CFG_INT;
                onChanged();
                return this;
            }

            public boolean hasCmdRet() {
                return (this.bitField0_ & 4) == 4;
            }

            public StdCmdRet getCmdRet() {
                return this.cmdRet_;
            }

            public Builder setCmdRet(StdCmdRet value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.cmdRet_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCmdRet() {
                this.bitField0_ &= -5;
                this.cmdRet_ = StdCmdRet.CMDRET_SUCCESS;
                onChanged();
                return this;
            }

            public boolean hasInt() {
                return (this.bitField0_ & 8) == 8;
            }

            public int getInt() {
                return this.int_;
            }

            public Builder setInt(int value) {
                this.bitField0_ |= 8;
                this.int_ = value;
                onChanged();
                return this;
            }

            public Builder clearInt() {
                this.bitField0_ &= -9;
                this.int_ = 0;
                onChanged();
                return this;
            }

            public boolean hasIntLimit() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getIntLimit() {
                return this.intLimit_;
            }

            public Builder setIntLimit(int value) {
                this.bitField0_ |= 16;
                this.intLimit_ = value;
                onChanged();
                return this;
            }

            public Builder clearIntLimit() {
                this.bitField0_ &= -17;
                this.intLimit_ = 0;
                onChanged();
                return this;
            }

            public boolean hasCustomData() {
                return (this.bitField0_ & 32) == 32;
            }

            public ByteString getCustomData() {
                return this.customData_;
            }

            public Builder setCustomData(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 32;
                    this.customData_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCustomData() {
                this.bitField0_ &= -33;
                this.customData_ = MsgStd.getDefaultInstance().getCustomData();
                onChanged();
                return this;
            }

            public boolean hasBatt() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getBatt() {
                return this.batt_;
            }

            public Builder setBatt(int value) {
                this.bitField0_ |= 64;
                this.batt_ = value;
                onChanged();
                return this;
            }

            public Builder clearBatt() {
                this.bitField0_ &= -65;
                this.batt_ = 0;
                onChanged();
                return this;
            }

            public boolean hasTemp() {
                return (this.bitField0_ & 128) == 128;
            }

            public float getTemp() {
                return this.temp_;
            }

            public Builder setTemp(float value) {
                this.bitField0_ |= 128;
                this.temp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTemp() {
                this.bitField0_ &= -129;
                this.temp_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasLight() {
                return (this.bitField0_ & 256) == 256;
            }

            public float getLight() {
                return this.light_;
            }

            public Builder setLight(float value) {
                this.bitField0_ |= 256;
                this.light_ = value;
                onChanged();
                return this;
            }

            public Builder clearLight() {
                this.bitField0_ &= -257;
                this.light_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasHumi() {
                return (this.bitField0_ & 512) == 512;
            }

            public float getHumi() {
                return this.humi_;
            }

            public Builder setHumi(float value) {
                this.bitField0_ |= 512;
                this.humi_ = value;
                onChanged();
                return this;
            }

            public Builder clearHumi() {
                this.bitField0_ &= -513;
                this.humi_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasLati() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public double getLati() {
                return this.lati_;
            }

            public Builder setLati(double value) {
                this.bitField0_ |= 1024;
                this.lati_ = value;
                onChanged();
                return this;
            }

            public Builder clearLati() {
                this.bitField0_ &= -1025;
                this.lati_ = 0.0d;
                onChanged();
                return this;
            }

            public boolean hasLong() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public double getLong() {
                return this.long_;
            }

            public Builder setLong(double value) {
                this.bitField0_ |= 2048;
                this.long_ = value;
                onChanged();
                return this;
            }

            public Builder clearLong() {
                this.bitField0_ &= -2049;
                this.long_ = 0.0d;
                onChanged();
                return this;
            }

            public boolean hasMagX() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public float getMagX() {
                return this.magX_;
            }

            public Builder setMagX(float value) {
                this.bitField0_ |= 4096;
                this.magX_ = value;
                onChanged();
                return this;
            }

            public Builder clearMagX() {
                this.bitField0_ &= -4097;
                this.magX_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasMagY() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public float getMagY() {
                return this.magY_;
            }

            public Builder setMagY(float value) {
                this.bitField0_ |= 8192;
                this.magY_ = value;
                onChanged();
                return this;
            }

            public Builder clearMagY() {
                this.bitField0_ &= -8193;
                this.magY_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasMagZ() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public float getMagZ() {
                return this.magZ_;
            }

            public Builder setMagZ(float value) {
                this.bitField0_ |= 16384;
                this.magZ_ = value;
                onChanged();
                return this;
            }

            public Builder clearMagZ() {
                this.bitField0_ &= -16385;
                this.magZ_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasAccX() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public float getAccX() {
                return this.accX_;
            }

            public Builder setAccX(float value) {
                this.bitField0_ |= 32768;
                this.accX_ = value;
                onChanged();
                return this;
            }

            public Builder clearAccX() {
                this.bitField0_ &= -32769;
                this.accX_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasAccY() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public float getAccY() {
                return this.accY_;
            }

            public Builder setAccY(float value) {
                this.bitField0_ |= 65536;
                this.accY_ = value;
                onChanged();
                return this;
            }

            public Builder clearAccY() {
                this.bitField0_ &= -65537;
                this.accY_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasAccZ() {
                return (this.bitField0_ & 131072) == 131072;
            }

            public float getAccZ() {
                return this.accZ_;
            }

            public Builder setAccZ(float value) {
                this.bitField0_ |= 131072;
                this.accZ_ = value;
                onChanged();
                return this;
            }

            public Builder clearAccZ() {
                this.bitField0_ &= -131073;
                this.accZ_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasGyrX() {
                return (this.bitField0_ & 262144) == 262144;
            }

            public float getGyrX() {
                return this.gyrX_;
            }

            public Builder setGyrX(float value) {
                this.bitField0_ |= 262144;
                this.gyrX_ = value;
                onChanged();
                return this;
            }

            public Builder clearGyrX() {
                this.bitField0_ &= -262145;
                this.gyrX_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasGyrY() {
                return (this.bitField0_ & 524288) == 524288;
            }

            public float getGyrY() {
                return this.gyrY_;
            }

            public Builder setGyrY(float value) {
                this.bitField0_ |= 524288;
                this.gyrY_ = value;
                onChanged();
                return this;
            }

            public Builder clearGyrY() {
                this.bitField0_ &= -524289;
                this.gyrY_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasGyrZ() {
                return (this.bitField0_ & 1048576) == 1048576;
            }

            public float getGyrZ() {
                return this.gyrZ_;
            }

            public Builder setGyrZ(float value) {
                this.bitField0_ |= 1048576;
                this.gyrZ_ = value;
                onChanged();
                return this;
            }

            public Builder clearGyrZ() {
                this.bitField0_ &= -1048577;
                this.gyrZ_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasEnableClassB() {
                return (this.bitField0_ & 2097152) == 2097152;
            }

            public int getEnableClassB() {
                return this.enableClassB_;
            }

            public Builder setEnableClassB(int value) {
                this.bitField0_ |= 2097152;
                this.enableClassB_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnableClassB() {
                this.bitField0_ &= -2097153;
                this.enableClassB_ = 0;
                onChanged();
                return this;
            }

            public boolean hasClassBPeriodicity() {
                return (this.bitField0_ & 4194304) == 4194304;
            }

            public int getClassBPeriodicity() {
                return this.classBPeriodicity_;
            }

            public Builder setClassBPeriodicity(int value) {
                this.bitField0_ |= 4194304;
                this.classBPeriodicity_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassBPeriodicity() {
                this.bitField0_ &= -4194305;
                this.classBPeriodicity_ = 0;
                onChanged();
                return this;
            }

            public boolean hasClassBDataRate() {
                return (this.bitField0_ & 8388608) == 8388608;
            }

            public int getClassBDataRate() {
                return this.classBDataRate_;
            }

            public Builder setClassBDataRate(int value) {
                this.bitField0_ |= 8388608;
                this.classBDataRate_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassBDataRate() {
                this.bitField0_ &= -8388609;
                this.classBDataRate_ = 0;
                onChanged();
                return this;
            }
        }
    }
}
