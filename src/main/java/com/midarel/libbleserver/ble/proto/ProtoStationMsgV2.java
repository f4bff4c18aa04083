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

public final class ProtoStationMsgV2 {
    private ProtoStationMsgV2() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public enum CmdRet implements ProtocolMessageEnum {
        CMD_RET_NONE(0, 0),
        CMD_RET_SUC(1, 1),
        CMD_RET_INVALID_CMD(2, 2),
        CMD_RET_INVALID_ARG(3, 3),
        CMD_RET_INVALID_STATE(4, 4);

        public static final int CMD_RET_NONE_VALUE = 0;
        public static final int CMD_RET_SUC_VALUE = 1;
        public static final int CMD_RET_INVALID_CMD_VALUE = 2;
        public static final int CMD_RET_INVALID_ARG_VALUE = 3;
        public static final int CMD_RET_INVALID_STATE_VALUE = 4;
        private static final CmdRet[] VALUES = values();
        private static Internal.EnumLiteMap<CmdRet> internalValueMap = new Internal.EnumLiteMap<CmdRet>() {
            public CmdRet findValueByNumber(int number) {
                return CmdRet.valueOf(number);
            }
        };
        private final int index;
        private final int value;
        CmdRet(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return this.value;
        }

        public static CmdRet valueOf(int value) {
            switch(value) {
                case 0:
                    return CMD_RET_NONE;
                case 1:
                    return CMD_RET_SUC;
                case 2:
                    return CMD_RET_INVALID_CMD;
                case 3:
                    return CMD_RET_INVALID_ARG;
                case 4:
                    return CMD_RET_INVALID_STATE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<CmdRet> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ProtoStationMsgV2.getDescriptor().getEnumTypes().get(0);
        }

        public static CmdRet valueOf(Descriptors.EnumValueDescriptor desc) {
            if(desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }
    }

    public enum NwkAccessMode implements ProtocolMessageEnum {
        NWK_MODE_ETH(0, 0),
        NWK_MODE_WIFI(1, 1),
        NWK_MODE_CELLULAR(2, 2);

        public static final int NWK_MODE_ETH_VALUE = 0;
        public static final int NWK_MODE_WIFI_VALUE = 1;
        public static final int NWK_MODE_CELLULAR_VALUE = 2;
        private static final NwkAccessMode[] VALUES = values();
        private static Internal.EnumLiteMap<NwkAccessMode> internalValueMap = new Internal.EnumLiteMap<NwkAccessMode>() {
            public NwkAccessMode findValueByNumber(int number) {
                return NwkAccessMode.valueOf(number);
            }
        };
        private final int index;
        private final int value;
        NwkAccessMode(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return this.value;
        }

        public static NwkAccessMode valueOf(int value) {
            switch(value) {
                case 0:
                    return NWK_MODE_ETH;
                case 1:
                    return NWK_MODE_WIFI;
                case 2:
                    return NWK_MODE_CELLULAR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<NwkAccessMode> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ProtoStationMsgV2.getDescriptor().getEnumTypes().get(1);
        }

        public static NwkAccessMode valueOf(Descriptors.EnumValueDescriptor desc) {
            if(desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }
    }

    public enum IPAllocationMode implements ProtocolMessageEnum {
        IP_ALLOC_DHCP(0, 0),
        IP_ALLOC_STATIC(1, 1);

        public static final int IP_ALLOC_DHCP_VALUE = 0;
        public static final int IP_ALLOC_STATIC_VALUE = 1;
        private static final IPAllocationMode[] VALUES = values();
        private static Internal.EnumLiteMap<IPAllocationMode> internalValueMap = new Internal.EnumLiteMap<IPAllocationMode>() {
            public IPAllocationMode findValueByNumber(int number) {
                return IPAllocationMode.valueOf(number);
            }
        };
        private final int index;
        private final int value;
        IPAllocationMode(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return this.value;
        }

        public static IPAllocationMode valueOf(int value) {
            switch(value) {
                case 0:
                    return IP_ALLOC_DHCP;
                case 1:
                    return IP_ALLOC_STATIC;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<IPAllocationMode> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ProtoStationMsgV2.getDescriptor().getEnumTypes().get(2);
        }

        public static IPAllocationMode valueOf(Descriptors.EnumValueDescriptor desc) {
            if(desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }
    }

    public interface StationMsgOrBuilder extends MessageOrBuilder {
        boolean hasRet();

        CmdRet getRet();

        boolean hasSn();

        String getSn();

        ByteString getSnBytes();

        boolean hasNetid();

        String getNetid();

        ByteString getNetidBytes();

        boolean hasMcdomain();

        String getMcdomain();

        ByteString getMcdomainBytes();

        boolean hasMcport();

        String getMcport();

        ByteString getMcportBytes();

        boolean hasKey();

        String getKey();

        ByteString getKeyBytes();

        boolean hasNwkAccessMode();

        NwkAccessMode getNwkAccessMode();

        boolean hasIpAlloc();

        IPAllocationMode getIpAlloc();

        boolean hasIp();

        String getIp();

        ByteString getIpBytes();

        boolean hasGateway();

        String getGateway();

        ByteString getGatewayBytes();

        boolean hasMask();

        String getMask();

        ByteString getMaskBytes();

        boolean hasPdns();

        String getPdns();

        ByteString getPdnsBytes();

        boolean hasAdns();

        String getAdns();

        ByteString getAdnsBytes();

        boolean hasSsid();

        String getSsid();

        ByteString getSsidBytes();

        boolean hasPwd();

        String getPwd();

        ByteString getPwdBytes();

        boolean hasEncrypt();

        String getEncrypt();

        ByteString getEncryptBytes();

        boolean hasSelfTestCode();

        int getSelfTestCode();

        boolean hasSglFreq();

        int getSglFreq();

        boolean hasSglDr();

        int getSglDr();
    }

    public static final class StationMsg extends GeneratedMessage implements StationMsgOrBuilder {
        public static final int RET_FIELD_NUMBER = 1;
        public static final int SN_FIELD_NUMBER = 2;
        public static final int NETID_FIELD_NUMBER = 3;
        public static final int MCDOMAIN_FIELD_NUMBER = 4;
        public static final int MCPORT_FIELD_NUMBER = 5;
        public static final int KEY_FIELD_NUMBER = 6;
        public static final int NWK_ACCESS_MODE_FIELD_NUMBER = 7;
        public static final int IP_ALLOC_FIELD_NUMBER = 8;
        public static final int IP_FIELD_NUMBER = 9;
        public static final int GATEWAY_FIELD_NUMBER = 10;
        public static final int MASK_FIELD_NUMBER = 11;
        public static final int PDNS_FIELD_NUMBER = 12;
        public static final int ADNS_FIELD_NUMBER = 13;
        public static final int SSID_FIELD_NUMBER = 14;
        public static final int PWD_FIELD_NUMBER = 15;
        public static final int ENCRYPT_FIELD_NUMBER = 16;
        public static final int SELF_TEST_CODE_FIELD_NUMBER = 17;
        public static final int SGL_FREQ_FIELD_NUMBER = 18;
        public static final int SGL_DR_FIELD_NUMBER = 19;
        private static final long serialVersionUID = 0L;
        public static Parser<StationMsg> PARSER = new AbstractParser<StationMsg>() {
            public StationMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StationMsg(input, extensionRegistry);
            }
        };
        private static final StationMsg defaultInstance = new StationMsg(true);
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private CmdRet ret_;
        private Object sn_;
        private Object netid_;
        private Object mcdomain_;
        private Object mcport_;
        private Object key_;
        private NwkAccessMode nwkAccessMode_;
        private IPAllocationMode ipAlloc_;
        private Object ip_;
        private Object gateway_;
        private Object mask_;
        private Object pdns_;
        private Object adns_;
        private Object ssid_;
        private Object pwd_;
        private Object encrypt_;
        private int selfTestCode_;
        private int sglFreq_;
        private int sglDr_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private StationMsg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private StationMsg(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static StationMsg getDefaultInstance() {
            return defaultInstance;
        }

        public StationMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StationMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean badTag = false;

            try {
                while(!badTag) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            badTag = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            CmdRet value = CmdRet.valueOf(rawValue);
                            if(value == null) {
                                unknownFieldsBuilder.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.ret_ = value;
                            }
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.sn_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.netid_ = input.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.mcdomain_ = input.readBytes();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.mcport_ = input.readBytes();
                            break;
                        case 50:
                            this.bitField0_ |= 32;
                            this.key_ = input.readBytes();
                            break;
                        case 56:
                            int rawValue1 = input.readEnum();
                            NwkAccessMode value1 = NwkAccessMode.valueOf(rawValue1);
                            if(value1 == null) {
                                unknownFieldsBuilder.mergeVarintField(7, rawValue1);
                            } else {
                                this.bitField0_ |= 64;
                                this.nwkAccessMode_ = value1;
                            }
                            break;
                        case 64:
                            int rawValue2 = input.readEnum();
                            IPAllocationMode value2 = IPAllocationMode.valueOf(rawValue2);
                            if(value2 == null) {
                                unknownFieldsBuilder.mergeVarintField(8, rawValue2);
                            } else {
                                this.bitField0_ |= 128;
                                this.ipAlloc_ = value2;
                            }
                            break;
                        case 74:
                            this.bitField0_ |= 256;
                            this.ip_ = input.readBytes();
                            break;
                        case 82:
                            this.bitField0_ |= 512;
                            this.gateway_ = input.readBytes();
                            break;
                        case 90:
                            this.bitField0_ |= 1024;
                            this.mask_ = input.readBytes();
                            break;
                        case 98:
                            this.bitField0_ |= 2048;
                            this.pdns_ = input.readBytes();
                            break;
                        case 106:
                            this.bitField0_ |= 4096;
                            this.adns_ = input.readBytes();
                            break;
                        case 114:
                            this.bitField0_ |= 8192;
                            this.ssid_ = input.readBytes();
                            break;
                        case 122:
                            this.bitField0_ |= 16384;
                            this.pwd_ = input.readBytes();
                            break;
                        case 130:
                            this.bitField0_ |= 32768;
                            this.encrypt_ = input.readBytes();
                            break;
                        case 136:
                            this.bitField0_ |= 65536;
                            this.selfTestCode_ = input.readUInt32();
                            break;
                        case 144:
                            this.bitField0_ |= 131072;
                            this.sglFreq_ = input.readUInt32();
                            break;
                        case 152:
                            this.bitField0_ |= 262144;
                            this.sglDr_ = input.readUInt32();
                            break;
                        default:
                            if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                badTag = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoStationMsgV2.internal_static_StationMsg_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoStationMsgV2.internal_static_StationMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(StationMsg.class, Builder.class);
        }

        public Parser<StationMsg> getParserForType() {
            return PARSER;
        }

        public boolean hasRet() {
            return (this.bitField0_ & 1) == 1;
        }

        public CmdRet getRet() {
            return this.ret_;
        }

        public boolean hasSn() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getSn() {
            Object ref = this.sn_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.sn_ = s;
                }

                return s;
            }
        }

        public ByteString getSnBytes() {
            Object ref = this.sn_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sn_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasNetid() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getNetid() {
            Object ref = this.netid_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.netid_ = s;
                }

                return s;
            }
        }

        public ByteString getNetidBytes() {
            Object ref = this.netid_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.netid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasMcdomain() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getMcdomain() {
            Object ref = this.mcdomain_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.mcdomain_ = s;
                }

                return s;
            }
        }

        public ByteString getMcdomainBytes() {
            Object ref = this.mcdomain_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.mcdomain_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasMcport() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getMcport() {
            Object ref = this.mcport_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.mcport_ = s;
                }

                return s;
            }
        }

        public ByteString getMcportBytes() {
            Object ref = this.mcport_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.mcport_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasKey() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getKey() {
            Object ref = this.key_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.key_ = s;
                }

                return s;
            }
        }

        public ByteString getKeyBytes() {
            Object ref = this.key_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.key_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasNwkAccessMode() {
            return (this.bitField0_ & 64) == 64;
        }

        public NwkAccessMode getNwkAccessMode() {
            return this.nwkAccessMode_;
        }

        public boolean hasIpAlloc() {
            return (this.bitField0_ & 128) == 128;
        }

        public IPAllocationMode getIpAlloc() {
            return this.ipAlloc_;
        }

        public boolean hasIp() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getIp() {
            Object ref = this.ip_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.ip_ = s;
                }

                return s;
            }
        }

        public ByteString getIpBytes() {
            Object ref = this.ip_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ip_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasGateway() {
            return (this.bitField0_ & 512) == 512;
        }

        public String getGateway() {
            Object ref = this.gateway_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.gateway_ = s;
                }

                return s;
            }
        }

        public ByteString getGatewayBytes() {
            Object ref = this.gateway_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.gateway_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasMask() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public String getMask() {
            Object ref = this.mask_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.mask_ = s;
                }

                return s;
            }
        }

        public ByteString getMaskBytes() {
            Object ref = this.mask_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.mask_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasPdns() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public String getPdns() {
            Object ref = this.pdns_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.pdns_ = s;
                }

                return s;
            }
        }

        public ByteString getPdnsBytes() {
            Object ref = this.pdns_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.pdns_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasAdns() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public String getAdns() {
            Object ref = this.adns_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.adns_ = s;
                }

                return s;
            }
        }

        public ByteString getAdnsBytes() {
            Object ref = this.adns_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.adns_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasSsid() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public String getSsid() {
            Object ref = this.ssid_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.ssid_ = s;
                }

                return s;
            }
        }

        public ByteString getSsidBytes() {
            Object ref = this.ssid_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ssid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasPwd() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public String getPwd() {
            Object ref = this.pwd_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.pwd_ = s;
                }

                return s;
            }
        }

        public ByteString getPwdBytes() {
            Object ref = this.pwd_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.pwd_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasEncrypt() {
            return (this.bitField0_ & '耀') == 32768;
        }

        public String getEncrypt() {
            Object ref = this.encrypt_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.encrypt_ = s;
                }

                return s;
            }
        }

        public ByteString getEncryptBytes() {
            Object ref = this.encrypt_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.encrypt_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasSelfTestCode() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public int getSelfTestCode() {
            return this.selfTestCode_;
        }

        public boolean hasSglFreq() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public int getSglFreq() {
            return this.sglFreq_;
        }

        public boolean hasSglDr() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public int getSglDr() {
            return this.sglDr_;
        }

        private void initFields() {
            this.ret_ = CmdRet.CMD_RET_NONE;
            this.sn_ = "";
            this.netid_ = "";
            this.mcdomain_ = "";
            this.mcport_ = "";
            this.key_ = "";
            this.nwkAccessMode_ = NwkAccessMode.NWK_MODE_ETH;
            this.ipAlloc_ = IPAllocationMode.IP_ALLOC_DHCP;
            this.ip_ = "";
            this.gateway_ = "";
            this.mask_ = "";
            this.pdns_ = "";
            this.adns_ = "";
            this.ssid_ = "";
            this.pwd_ = "";
            this.encrypt_ = "";
            this.selfTestCode_ = 0;
            this.sglFreq_ = 0;
            this.sglDr_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            return isInitialized == 1;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.ret_.getNumber());
            }

            if((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getSnBytes());
            }

            if((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getNetidBytes());
            }

            if((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getMcdomainBytes());
            }

            if((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getMcportBytes());
            }

            if((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.getKeyBytes());
            }

            if((this.bitField0_ & 64) == 64) {
                output.writeEnum(7, this.nwkAccessMode_.getNumber());
            }

            if((this.bitField0_ & 128) == 128) {
                output.writeEnum(8, this.ipAlloc_.getNumber());
            }

            if((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, this.getIpBytes());
            }

            if((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, this.getGatewayBytes());
            }

            if((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, this.getMaskBytes());
            }

            if((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, this.getPdnsBytes());
            }

            if((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, this.getAdnsBytes());
            }

            if((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, this.getSsidBytes());
            }

            if((this.bitField0_ & 16384) == 16384) {
                output.writeBytes(15, this.getPwdBytes());
            }

            if((this.bitField0_ & '耀') == 32768) {
                output.writeBytes(16, this.getEncryptBytes());
            }

            if((this.bitField0_ & 65536) == 65536) {
                output.writeUInt32(17, this.selfTestCode_);
            }

            if((this.bitField0_ & 131072) == 131072) {
                output.writeUInt32(18, this.sglFreq_);
            }

            if((this.bitField0_ & 262144) == 262144) {
                output.writeUInt32(19, this.sglDr_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(1, this.ret_.getNumber());
            }

            if((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getSnBytes());
            }

            if((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.getNetidBytes());
            }

            if((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.getMcdomainBytes());
            }

            if((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.getMcportBytes());
            }

            if((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, this.getKeyBytes());
            }

            if((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeEnumSize(7, this.nwkAccessMode_.getNumber());
            }

            if((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeEnumSize(8, this.ipAlloc_.getNumber());
            }

            if((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, this.getIpBytes());
            }

            if((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, this.getGatewayBytes());
            }

            if((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBytesSize(11, this.getMaskBytes());
            }

            if((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeBytesSize(12, this.getPdnsBytes());
            }

            if((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeBytesSize(13, this.getAdnsBytes());
            }

            if((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeBytesSize(14, this.getSsidBytes());
            }

            if((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeBytesSize(15, this.getPwdBytes());
            }

            if((this.bitField0_ & '耀') == 32768) {
                size += CodedOutputStream.computeBytesSize(16, this.getEncryptBytes());
            }

            if((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeUInt32Size(17, this.selfTestCode_);
            }

            if((this.bitField0_ & 131072) == 131072) {
                size += CodedOutputStream.computeUInt32Size(18, this.sglFreq_);
            }

            if((this.bitField0_ & 262144) == 262144) {
                size += CodedOutputStream.computeUInt32Size(19, this.sglDr_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static StationMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StationMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StationMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StationMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StationMsg parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static StationMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static StationMsg parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static StationMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static StationMsg parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static StationMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(StationMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements StationMsgOrBuilder {
            private int bitField0_;
            private CmdRet ret_ ;
            private Object sn_ ;
            private Object netid_;
            private Object mcdomain_;
            private Object mcport_;
            private Object key_;
            private NwkAccessMode nwkAccessMode_;
            private IPAllocationMode ipAlloc_;
            private Object ip_;
            private Object gateway_;
            private Object mask_;
            private Object pdns_;
            private Object adns_;
            private Object ssid_;
            private Object pwd_;
            private Object encrypt_;
            private int selfTestCode_;
            private int sglFreq_;
            private int sglDr_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoStationMsgV2.internal_static_StationMsg_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoStationMsgV2.internal_static_StationMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(StationMsg.class, Builder.class);
            }

            private Builder() {
                this.ret_ = CmdRet.CMD_RET_NONE;
                this.sn_ = "";
                this.netid_ = "";
                this.mcdomain_ = "";
                this.mcport_ = "";
                this.key_ = "";
                this.nwkAccessMode_ = NwkAccessMode.NWK_MODE_ETH;
                this.ipAlloc_ = IPAllocationMode.IP_ALLOC_DHCP;
                this.ip_ = "";
                this.gateway_ = "";
                this.mask_ = "";
                this.pdns_ = "";
                this.adns_ = "";
                this.ssid_ = "";
                this.pwd_ = "";
                this.encrypt_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.ret_ = CmdRet.CMD_RET_NONE;
                this.sn_ = "";
                this.netid_ = "";
                this.mcdomain_ = "";
                this.mcport_ = "";
                this.key_ = "";
                this.nwkAccessMode_ = NwkAccessMode.NWK_MODE_ETH;
                this.ipAlloc_ = IPAllocationMode.IP_ALLOC_DHCP;
                this.ip_ = "";
                this.gateway_ = "";
                this.mask_ = "";
                this.pdns_ = "";
                this.adns_ = "";
                this.ssid_ = "";
                this.pwd_ = "";
                this.encrypt_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if(StationMsg.alwaysUseFieldBuilders) {
                    ;
                }

            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.ret_ = CmdRet.CMD_RET_NONE;
                this.bitField0_ &= -2;
                this.sn_ = "";
                this.bitField0_ &= -3;
                this.netid_ = "";
                this.bitField0_ &= -5;
                this.mcdomain_ = "";
                this.bitField0_ &= -9;
                this.mcport_ = "";
                this.bitField0_ &= -17;
                this.key_ = "";
                this.bitField0_ &= -33;
                this.nwkAccessMode_ = NwkAccessMode.NWK_MODE_ETH;
                this.bitField0_ &= -65;
                this.ipAlloc_ = IPAllocationMode.IP_ALLOC_DHCP;
                this.bitField0_ &= -129;
                this.ip_ = "";
                this.bitField0_ &= -257;
                this.gateway_ = "";
                this.bitField0_ &= -513;
                this.mask_ = "";
                this.bitField0_ &= -1025;
                this.pdns_ = "";
                this.bitField0_ &= -2049;
                this.adns_ = "";
                this.bitField0_ &= -4097;
                this.ssid_ = "";
                this.bitField0_ &= -8193;
                this.pwd_ = "";
                this.bitField0_ &= -16385;
                this.encrypt_ = "";
                this.bitField0_ &= -32769;
                this.selfTestCode_ = 0;
                this.bitField0_ &= -65537;
                this.sglFreq_ = 0;
                this.bitField0_ &= -131073;
                this.sglDr_ = 0;
                this.bitField0_ &= -262145;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoStationMsgV2.internal_static_StationMsg_descriptor;
            }

            public StationMsg getDefaultInstanceForType() {
                return StationMsg.getDefaultInstance();
            }

            public StationMsg build() {
                StationMsg result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public StationMsg buildPartial() {
                StationMsg result = new StationMsg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.ret_ = this.ret_;
                if((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.sn_ = this.sn_;
                if((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.netid_ = this.netid_;
                if((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.mcdomain_ = this.mcdomain_;
                if((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.mcport_ = this.mcport_;
                if((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.key_ = this.key_;
                if((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.nwkAccessMode_ = this.nwkAccessMode_;
                if((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.ipAlloc_ = this.ipAlloc_;
                if((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.ip_ = this.ip_;
                if((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.gateway_ = this.gateway_;
                if((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.mask_ = this.mask_;
                if((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }

                result.pdns_ = this.pdns_;
                if((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }

                result.adns_ = this.adns_;
                if((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }

                result.ssid_ = this.ssid_;
                if((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }

                result.pwd_ = this.pwd_;
                if((from_bitField0_ & '耀') == 32768) {
                    to_bitField0_ |= 32768;
                }

                result.encrypt_ = this.encrypt_;
                if((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }

                result.selfTestCode_ = this.selfTestCode_;
                if((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }

                result.sglFreq_ = this.sglFreq_;
                if((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }

                result.sglDr_ = this.sglDr_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if(other instanceof StationMsg) {
                    return this.mergeFrom((StationMsg)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StationMsg other) {
                if(other == StationMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasRet()) {
                        this.setRet(other.getRet());
                    }

                    if(other.hasSn()) {
                        this.bitField0_ |= 2;
                        this.sn_ = other.sn_;
                        this.onChanged();
                    }

                    if(other.hasNetid()) {
                        this.bitField0_ |= 4;
                        this.netid_ = other.netid_;
                        this.onChanged();
                    }

                    if(other.hasMcdomain()) {
                        this.bitField0_ |= 8;
                        this.mcdomain_ = other.mcdomain_;
                        this.onChanged();
                    }

                    if(other.hasMcport()) {
                        this.bitField0_ |= 16;
                        this.mcport_ = other.mcport_;
                        this.onChanged();
                    }

                    if(other.hasKey()) {
                        this.bitField0_ |= 32;
                        this.key_ = other.key_;
                        this.onChanged();
                    }

                    if(other.hasNwkAccessMode()) {
                        this.setNwkAccessMode(other.getNwkAccessMode());
                    }

                    if(other.hasIpAlloc()) {
                        this.setIpAlloc(other.getIpAlloc());
                    }

                    if(other.hasIp()) {
                        this.bitField0_ |= 256;
                        this.ip_ = other.ip_;
                        this.onChanged();
                    }

                    if(other.hasGateway()) {
                        this.bitField0_ |= 512;
                        this.gateway_ = other.gateway_;
                        this.onChanged();
                    }

                    if(other.hasMask()) {
                        this.bitField0_ |= 1024;
                        this.mask_ = other.mask_;
                        this.onChanged();
                    }

                    if(other.hasPdns()) {
                        this.bitField0_ |= 2048;
                        this.pdns_ = other.pdns_;
                        this.onChanged();
                    }

                    if(other.hasAdns()) {
                        this.bitField0_ |= 4096;
                        this.adns_ = other.adns_;
                        this.onChanged();
                    }

                    if(other.hasSsid()) {
                        this.bitField0_ |= 8192;
                        this.ssid_ = other.ssid_;
                        this.onChanged();
                    }

                    if(other.hasPwd()) {
                        this.bitField0_ |= 16384;
                        this.pwd_ = other.pwd_;
                        this.onChanged();
                    }

                    if(other.hasEncrypt()) {
                        this.bitField0_ |= '耀';
                        this.encrypt_ = other.encrypt_;
                        this.onChanged();
                    }

                    if(other.hasSelfTestCode()) {
                        this.setSelfTestCode(other.getSelfTestCode());
                    }

                    if(other.hasSglFreq()) {
                        this.setSglFreq(other.getSglFreq());
                    }

                    if(other.hasSglDr()) {
                        this.setSglDr(other.getSglDr());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StationMsg parsedMessage = null;

                try {
                    parsedMessage = StationMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StationMsg)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasRet() {
                return (this.bitField0_ & 1) == 1;
            }

            public CmdRet getRet() {
                return this.ret_;
            }

            public Builder setRet(CmdRet value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.ret_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRet() {
                this.bitField0_ &= -2;
                this.ret_ = CmdRet.CMD_RET_NONE;
                this.onChanged();
                return this;
            }

            public boolean hasSn() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getSn() {
                Object ref = this.sn_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.sn_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSnBytes() {
                Object ref = this.sn_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sn_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSn(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.sn_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSn() {
                this.bitField0_ &= -3;
                this.sn_ = getDefaultInstance().getSn();
                this.onChanged();
                return this;
            }

            public Builder setSnBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.sn_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasNetid() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getNetid() {
                Object ref = this.netid_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.netid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getNetidBytes() {
                Object ref = this.netid_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.netid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setNetid(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.netid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearNetid() {
                this.bitField0_ &= -5;
                this.netid_ = getDefaultInstance().getNetid();
                this.onChanged();
                return this;
            }

            public Builder setNetidBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.netid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasMcdomain() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getMcdomain() {
                Object ref = this.mcdomain_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.mcdomain_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMcdomainBytes() {
                Object ref = this.mcdomain_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.mcdomain_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMcdomain(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.mcdomain_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMcdomain() {
                this.bitField0_ &= -9;
                this.mcdomain_ = getDefaultInstance().getMcdomain();
                this.onChanged();
                return this;
            }

            public Builder setMcdomainBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.mcdomain_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasMcport() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getMcport() {
                Object ref = this.mcport_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.mcport_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMcportBytes() {
                Object ref = this.mcport_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.mcport_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMcport(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.mcport_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMcport() {
                this.bitField0_ &= -17;
                this.mcport_ = getDefaultInstance().getMcport();
                this.onChanged();
                return this;
            }

            public Builder setMcportBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.mcport_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasKey() {
                return (this.bitField0_ & 32) == 32;
            }

            public String getKey() {
                Object ref = this.key_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.key_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getKeyBytes() {
                Object ref = this.key_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.key_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setKey(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.key_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearKey() {
                this.bitField0_ &= -33;
                this.key_ = getDefaultInstance().getKey();
                this.onChanged();
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.key_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasNwkAccessMode() {
                return (this.bitField0_ & 64) == 64;
            }

            public NwkAccessMode getNwkAccessMode() {
                return this.nwkAccessMode_;
            }

            public Builder setNwkAccessMode(NwkAccessMode value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.nwkAccessMode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearNwkAccessMode() {
                this.bitField0_ &= -65;
                this.nwkAccessMode_ = NwkAccessMode.NWK_MODE_ETH;
                this.onChanged();
                return this;
            }

            public boolean hasIpAlloc() {
                return (this.bitField0_ & 128) == 128;
            }

            public IPAllocationMode getIpAlloc() {
                return this.ipAlloc_;
            }

            public Builder setIpAlloc(IPAllocationMode value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 128;
                    this.ipAlloc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearIpAlloc() {
                this.bitField0_ &= -129;
                this.ipAlloc_ = IPAllocationMode.IP_ALLOC_DHCP;
                this.onChanged();
                return this;
            }

            public boolean hasIp() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getIp() {
                Object ref = this.ip_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.ip_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIpBytes() {
                Object ref = this.ip_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ip_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setIp(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 256;
                    this.ip_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearIp() {
                this.bitField0_ &= -257;
                this.ip_ = getDefaultInstance().getIp();
                this.onChanged();
                return this;
            }

            public Builder setIpBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 256;
                    this.ip_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasGateway() {
                return (this.bitField0_ & 512) == 512;
            }

            public String getGateway() {
                Object ref = this.gateway_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.gateway_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGatewayBytes() {
                Object ref = this.gateway_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.gateway_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setGateway(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.gateway_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearGateway() {
                this.bitField0_ &= -513;
                this.gateway_ = getDefaultInstance().getGateway();
                this.onChanged();
                return this;
            }

            public Builder setGatewayBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.gateway_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasMask() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public String getMask() {
                Object ref = this.mask_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.mask_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMaskBytes() {
                Object ref = this.mask_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.mask_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMask(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1024;
                    this.mask_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMask() {
                this.bitField0_ &= -1025;
                this.mask_ = getDefaultInstance().getMask();
                this.onChanged();
                return this;
            }

            public Builder setMaskBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1024;
                    this.mask_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasPdns() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public String getPdns() {
                Object ref = this.pdns_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.pdns_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPdnsBytes() {
                Object ref = this.pdns_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.pdns_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setPdns(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.pdns_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPdns() {
                this.bitField0_ &= -2049;
                this.pdns_ = getDefaultInstance().getPdns();
                this.onChanged();
                return this;
            }

            public Builder setPdnsBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.pdns_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasAdns() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public String getAdns() {
                Object ref = this.adns_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.adns_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAdnsBytes() {
                Object ref = this.adns_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.adns_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setAdns(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4096;
                    this.adns_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAdns() {
                this.bitField0_ &= -4097;
                this.adns_ = getDefaultInstance().getAdns();
                this.onChanged();
                return this;
            }

            public Builder setAdnsBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4096;
                    this.adns_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasSsid() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public String getSsid() {
                Object ref = this.ssid_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.ssid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSsidBytes() {
                Object ref = this.ssid_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ssid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSsid(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8192;
                    this.ssid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSsid() {
                this.bitField0_ &= -8193;
                this.ssid_ = getDefaultInstance().getSsid();
                this.onChanged();
                return this;
            }

            public Builder setSsidBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8192;
                    this.ssid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasPwd() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public String getPwd() {
                Object ref = this.pwd_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.pwd_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPwdBytes() {
                Object ref = this.pwd_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.pwd_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setPwd(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16384;
                    this.pwd_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPwd() {
                this.bitField0_ &= -16385;
                this.pwd_ = getDefaultInstance().getPwd();
                this.onChanged();
                return this;
            }

            public Builder setPwdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16384;
                    this.pwd_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasEncrypt() {
                return (this.bitField0_ & '耀') == 32768;
            }

            public String getEncrypt() {
                Object ref = this.encrypt_;
                if(!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.encrypt_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getEncryptBytes() {
                Object ref = this.encrypt_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.encrypt_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setEncrypt(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= '耀';
                    this.encrypt_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearEncrypt() {
                this.bitField0_ &= -32769;
                this.encrypt_ = getDefaultInstance().getEncrypt();
                this.onChanged();
                return this;
            }

            public Builder setEncryptBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= '耀';
                    this.encrypt_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasSelfTestCode() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public int getSelfTestCode() {
                return this.selfTestCode_;
            }

            public Builder setSelfTestCode(int value) {
                this.bitField0_ |= 65536;
                this.selfTestCode_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSelfTestCode() {
                this.bitField0_ &= -65537;
                this.selfTestCode_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasSglFreq() {
                return (this.bitField0_ & 131072) == 131072;
            }

            public int getSglFreq() {
                return this.sglFreq_;
            }

            public Builder setSglFreq(int value) {
                this.bitField0_ |= 131072;
                this.sglFreq_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSglFreq() {
                this.bitField0_ &= -131073;
                this.sglFreq_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasSglDr() {
                return (this.bitField0_ & 262144) == 262144;
            }

            public int getSglDr() {
                return this.sglDr_;
            }

            public Builder setSglDr(int value) {
                this.bitField0_ |= 262144;
                this.sglDr_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSglDr() {
                this.bitField0_ &= -262145;
                this.sglDr_ = 0;
                this.onChanged();
                return this;
            }
        }
    }
    private static Descriptors.Descriptor internal_static_StationMsg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_StationMsg_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0018ProtoStationMsg_v2.proto\"\u00e7\u0002\n\nStationMsg\u0012\u0014\n\u0003ret\u0018\u0001 \u0001(\u000e2\u0007.CmdRet\u0012\n\n\u0002sn\u0018\u0002 \u0001(\t\u0012\r\n\u0005netid\u0018\u0003 \u0001(\t\u0012\u0010\n\bmcdomain\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006mcport\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003key\u0018\u0006 \u0001(\t\u0012'\n\u000fnwk_access_mode\u0018\u0007 \u0001(\u000e2\u000e.NwkAccessMode\u0012#\n\bip_alloc\u0018\b \u0001(\u000e2\u0011.IPAllocationMode\u0012\n\n\u0002ip\u0018\t \u0001(\t\u0012\u000f\n\u0007gateway\u0018\n \u0001(\t\u0012\f\n\u0004mask\u0018\u000b \u0001(\t\u0012\f\n\u0004pdns\u0018\f \u0001(\t\u0012\f\n\u0004adns\u0018\r \u0001(\t\u0012\f\n\u0004ssid\u0018\u000e \u0001(\t\u0012\u000b\n\u0003pwd\u0018\u000f \u0001(\t\u0012\u000f\n\u0007encrypt\u0018\u0010 \u0001(\t\u0012\u0016\n\u000eself_test_code\u0018\u0011 \u0001(\r\u0012\u0010\n\bsgl_freq\u0018\u0012 \u0001(\r\u0012\u000e\n\u0006sgl_dr\u0018\u0013 \u0001(\r*x\n\u0006CmdRet\u0012\u0010",
                "\n\fCMD_RET_NONE\u0010\0\u0012\u000f\n\u000bCMD_RET_SUC\u0010\u0001\u0012\u0017\n\u0013CMD_RET_INVALID_CMD\u0010\u0002\u0012\u0017\n\u0013CMD_RET_INVALID_ARG\u0010\u0003\u0012\u0019\n\u0015CMD_RET_INVALID_STATE\u0010\u0004*K\n\rNwkAccessMode\u0012\u0010\n\fNWK_MODE_ETH\u0010\0\u0012\u0011\n\rNWK_MODE_WIFI\u0010\u0001\u0012\u0015\n\u0011NWK_MODE_CELLULAR\u0010\u0002*:\n\u0010IPAllocationMode\u0012\u0011\n\rIP_ALLOC_DHCP\u0010\0\u0012\u0013\n\u000fIP_ALLOC_STATIC\u0010\u0001"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ProtoStationMsgV2.descriptor = root;
                ProtoStationMsgV2.internal_static_StationMsg_descriptor = getDescriptor().getMessageTypes().get(0);
                ProtoStationMsgV2.internal_static_StationMsg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoStationMsgV2.internal_static_StationMsg_descriptor, new String[]{"Ret", "Sn", "Netid", "Mcdomain", "Mcport", "Key", "NwkAccessMode", "IpAlloc", "Ip", "Gateway", "Mask", "Pdns", "Adns", "Ssid", "Pwd", "Encrypt", "SelfTestCode", "SglFreq", "SglDr"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }
}
