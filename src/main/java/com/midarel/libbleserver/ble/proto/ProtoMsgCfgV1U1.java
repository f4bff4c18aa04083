package com.midarel.libbleserver.ble.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMsgCfgV1U1 {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_Slot_descriptor;
   private static GeneratedMessage.FieldAccessorTable internal_static_Slot_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_MsgCfgV1u1_descriptor;
   private static GeneratedMessage.FieldAccessorTable internal_static_MsgCfgV1u1_fieldAccessorTable;

   private ProtoMsgCfgV1U1() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      String[] descriptorData = new String[]{"\n\u0015ProtoMsgCfgV1u1.proto\"N\n\u0004Slot\u0012\r\n\u0005index\u0018\u0001 \u0001(\r\u0012\u0017\n\u0004type\u0018\u0002 \u0001(\u000e2\t.SlotType\u0012\u000f\n\u0007actived\u0018\u0003 \u0001(\r\u0012\r\n\u0005frame\u0018\u0004 \u0001(\f\"\u00a2\u0003\n\nMsgCfgV1u1\u0012\n\n\u0002sn\u0018\u0001 \u0001(\f\u0012\u000b\n\u0003cmd\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006bleTxp\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006bleInt\u0018\u0004 \u0001(\u0002\u0012\u0011\n\tbleOnTime\u0018\u0005 \u0001(\r\u0012\u0012\n\nbleOffTime\u0018\u0006 \u0001(\r\u0012\u000e\n\u0006devEui\u0018\u0007 \u0001(\f\u0012\u000e\n\u0006appEui\u0018\b \u0001(\f\u0012\u000e\n\u0006appKey\u0018\t \u0001(\f\u0012\u000f\n\u0007appSkey\u0018\n \u0001(\f\u0012\u000f\n\u0007nwkSkey\u0018\u000b \u0001(\f\u0012\u000f\n\u0007devAddr\u0018\f \u0001(\r\u0012\u000e\n\u0006loraDr\u0018\r \u0001(\r\u0012\u000f\n\u0007loraTxp\u0018\u000e \u0001(\u0005\u0012\u000f\n\u0007loraAdr\u0018\u000f \u0001(\r\u0012\u000f\n\u0007loraInt\u0018\u0010 \u0001(\r\u0012\u000f\n\u0007tempInt\u0018\u0011 \u0001(\r\u0012\u0010\n\blightInt\u0018\u0012 \u0001(\r\u0012\u000f\n\u0007humiInt\u0018\u0013 \u0001(\r\u0012\f\n\u0004batt\u0018\u0014 \u0001(\r\u0012\f\n\u0004temp\u0018\u0015 \u0001(\u0002\u0012\r\n\u0005light\u0018\u0016 \u0001(\u0002\u0012\f\n\u0004humi\u0018\u0017 \u0001(\u0002\u0012\f\n\u0004move\u0018\u0018 \u0001(\r\u0012\u0013\n\u0004slot\u0018\u0019 \u0003(\u000b2\u0005.Slot*\u00ae\u0001\n\bSlotType\u0012\r\n\tSLOT_NONE\u0010\u0000\u0012\u0010\n\fSLOT_IBEACON\u0010\u0001\u0012\u0016\n\u0012SLOT_EDDYSTONE_UID\u0010\u0002\u0012\u0016\n\u0012SLOT_EDDYSTONE_URL\u0010\u0003\u0012\u0016\n\u0012SLOT_EDDYSTONE_TLM\u0010\u0004\u0012\u0016\n\u0012SLOT_EDDYSTONE_EID\u0010\u0005\u0012\u0010\n\fSLOT_CUSTOME\u0010\u0006\u0012\u000f\n\u000bSLOT_SENSOR\u0010\u0007"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            ProtoMsgCfgV1U1.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_Slot_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      String[] slotFieldNames = new String[]{"Index", "Type", "Actived", "Frame"};
      internal_static_Slot_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_Slot_descriptor, slotFieldNames);
      internal_static_MsgCfgV1u1_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      String[] msgFieldNames = new String[]{"Sn", "Cmd", "BleTxp", "BleInt", "BleOnTime", "BleOffTime", "DevEui", "AppEui", "AppKey", "AppSkey", "NwkSkey", "DevAddr", "LoraDr", "LoraTxp", "LoraAdr", "LoraInt", "TempInt", "LightInt", "HumiInt", "Batt", "Temp", "Light", "Humi", "Move", "Slot"};
      internal_static_MsgCfgV1u1_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MsgCfgV1u1_descriptor, msgFieldNames);
   }

   public interface MsgCfgV1u1OrBuilder extends MessageOrBuilder {
      boolean hasSn();

      ByteString getSn();

      boolean hasCmd();

      int getCmd();

      boolean hasBleTxp();

      int getBleTxp();

      boolean hasBleInt();

      float getBleInt();

      boolean hasBleOnTime();

      int getBleOnTime();

      boolean hasBleOffTime();

      int getBleOffTime();

      boolean hasDevEui();

      ByteString getDevEui();

      boolean hasAppEui();

      ByteString getAppEui();

      boolean hasAppKey();

      ByteString getAppKey();

      boolean hasAppSkey();

      ByteString getAppSkey();

      boolean hasNwkSkey();

      ByteString getNwkSkey();

      boolean hasDevAddr();

      int getDevAddr();

      boolean hasLoraDr();

      int getLoraDr();

      boolean hasLoraTxp();

      int getLoraTxp();

      boolean hasLoraAdr();

      int getLoraAdr();

      boolean hasLoraInt();

      int getLoraInt();

      boolean hasTempInt();

      int getTempInt();

      boolean hasLightInt();

      int getLightInt();

      boolean hasHumiInt();

      int getHumiInt();

      boolean hasBatt();

      int getBatt();

      boolean hasTemp();

      float getTemp();

      boolean hasLight();

      float getLight();

      boolean hasHumi();

      float getHumi();

      boolean hasMove();

      int getMove();

      List<Slot> getSlotList();

      Slot getSlot(int index);

      int getSlotCount();

      List<? extends SlotOrBuilder> getSlotOrBuilderList();

      SlotOrBuilder getSlotOrBuilder(int index);
   }

   public static final class MsgCfgV1u1 extends GeneratedMessage implements MsgCfgV1u1OrBuilder {
      private int bitField0_;
      public static final int SN_FIELD_NUMBER = 1;
      private ByteString sn_;
      public static final int CMD_FIELD_NUMBER = 2;
      private int cmd_;
      public static final int BLETXP_FIELD_NUMBER = 3;
      private int bleTxp_;
      public static final int BLEINT_FIELD_NUMBER = 4;
      private float bleInt_;
      public static final int BLEONTIME_FIELD_NUMBER = 5;
      private int bleOnTime_;
      public static final int BLEOFFTIME_FIELD_NUMBER = 6;
      private int bleOffTime_;
      public static final int DEVEUI_FIELD_NUMBER = 7;
      private ByteString devEui_;
      public static final int APPEUI_FIELD_NUMBER = 8;
      private ByteString appEui_;
      public static final int APPKEY_FIELD_NUMBER = 9;
      private ByteString appKey_;
      public static final int APPSKEY_FIELD_NUMBER = 10;
      private ByteString appSkey_;
      public static final int NWKSKEY_FIELD_NUMBER = 11;
      private ByteString nwkSkey_;
      public static final int DEVADDR_FIELD_NUMBER = 12;
      private int devAddr_;
      public static final int LORADR_FIELD_NUMBER = 13;
      private int loraDr_;
      public static final int LORATXP_FIELD_NUMBER = 14;
      private int loraTxp_;
      public static final int LORAADR_FIELD_NUMBER = 15;
      private int loraAdr_;
      public static final int LORAINT_FIELD_NUMBER = 16;
      private int loraInt_;
      public static final int TEMPINT_FIELD_NUMBER = 17;
      private int tempInt_;
      public static final int LIGHTINT_FIELD_NUMBER = 18;
      private int lightInt_;
      public static final int HUMIINT_FIELD_NUMBER = 19;
      private int humiInt_;
      public static final int BATT_FIELD_NUMBER = 20;
      private int batt_;
      public static final int TEMP_FIELD_NUMBER = 21;
      private float temp_;
      public static final int LIGHT_FIELD_NUMBER = 22;
      private float light_;
      public static final int HUMI_FIELD_NUMBER = 23;
      private float humi_;
      public static final int MOVE_FIELD_NUMBER = 24;
      private int move_;
      public static final int SLOT_FIELD_NUMBER = 25;
      private List<Slot> slot_;
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;
      public static Parser<MsgCfgV1u1> PARSER = new AbstractParser<MsgCfgV1u1>() {
         public MsgCfgV1u1 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new MsgCfgV1u1(input, extensionRegistry);
         }
      };
      private final UnknownFieldSet unknownFields;
      private static final MsgCfgV1u1 defaultInstance = new MsgCfgV1u1(true);

      static {
         defaultInstance.initFields();
      }

      private MsgCfgV1u1(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private MsgCfgV1u1(boolean ignored) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static MsgCfgV1u1 getDefaultInstance() {
         return defaultInstance;
      }

      public MsgCfgV1u1 getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private MsgCfgV1u1(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.bitField0_ |= 1;
                  this.sn_ = input.readBytes();
                  break;
               case 16:
                  this.bitField0_ |= 2;
                  this.cmd_ = input.readUInt32();
                  break;
               case 24:
                  this.bitField0_ |= 4;
                  this.bleTxp_ = input.readInt32();
                  break;
               case 37:
                  this.bitField0_ |= 8;
                  this.bleInt_ = input.readFloat();
                  break;
               case 40:
                  this.bitField0_ |= 16;
                  this.bleOnTime_ = input.readUInt32();
                  break;
               case 48:
                  this.bitField0_ |= 32;
                  this.bleOffTime_ = input.readUInt32();
                  break;
               case 58:
                  this.bitField0_ |= 64;
                  this.devEui_ = input.readBytes();
                  break;
               case 66:
                  this.bitField0_ |= 128;
                  this.appEui_ = input.readBytes();
                  break;
               case 74:
                  this.bitField0_ |= 256;
                  this.appKey_ = input.readBytes();
                  break;
               case 82:
                  this.bitField0_ |= 512;
                  this.appSkey_ = input.readBytes();
                  break;
               case 90:
                  this.bitField0_ |= 1024;
                  this.nwkSkey_ = input.readBytes();
                  break;
               case 96:
                  this.bitField0_ |= 2048;
                  this.devAddr_ = input.readUInt32();
                  break;
               case 104:
                  this.bitField0_ |= 4096;
                  this.loraDr_ = input.readUInt32();
                  break;
               case 112:
                  this.bitField0_ |= 8192;
                  this.loraTxp_ = input.readInt32();
                  break;
               case 120:
                  this.bitField0_ |= 16384;
                  this.loraAdr_ = input.readUInt32();
                  break;
               case 128:
                  this.bitField0_ |= 32768;
                  this.loraInt_ = input.readUInt32();
                  break;
               case 136:
                  this.bitField0_ |= 65536;
                  this.tempInt_ = input.readUInt32();
                  break;
               case 144:
                  this.bitField0_ |= 131072;
                  this.lightInt_ = input.readUInt32();
                  break;
               case 152:
                  this.bitField0_ |= 262144;
                  this.humiInt_ = input.readUInt32();
                  break;
               case 160:
                  this.bitField0_ |= 524288;
                  this.batt_ = input.readUInt32();
                  break;
               case 173:
                  this.bitField0_ |= 1048576;
                  this.temp_ = input.readFloat();
                  break;
               case 181:
                  this.bitField0_ |= 2097152;
                  this.light_ = input.readFloat();
                  break;
               case 189:
                  this.bitField0_ |= 4194304;
                  this.humi_ = input.readFloat();
                  break;
               case 192:
                  this.bitField0_ |= 8388608;
                  this.move_ = input.readUInt32();
                  break;
               case 202:
                  if ((mutable_bitField0_ & 16777216) != 16777216) {
                     this.slot_ = new ArrayList<>();
                     mutable_bitField0_ |= 16777216;
                  }

                  this.slot_.add(input.readMessage(ProtoMsgCfgV1U1.Slot.PARSER, extensionRegistry));
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 16777216) == 16777216) {
               this.slot_ = Collections.unmodifiableList(this.slot_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ProtoMsgCfgV1U1.internal_static_MsgCfgV1u1_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoMsgCfgV1U1.internal_static_MsgCfgV1u1_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgCfgV1u1.class, Builder.class);
      }

      public Parser<MsgCfgV1u1> getParserForType() {
         return PARSER;
      }

      public boolean hasSn() {
         return (this.bitField0_ & 1) == 1;
      }

      public ByteString getSn() {
         return this.sn_;
      }

      public boolean hasCmd() {
         return (this.bitField0_ & 2) == 2;
      }

      public int getCmd() {
         return this.cmd_;
      }

      public boolean hasBleTxp() {
         return (this.bitField0_ & 4) == 4;
      }

      public int getBleTxp() {
         return this.bleTxp_;
      }

      public boolean hasBleInt() {
         return (this.bitField0_ & 8) == 8;
      }

      public float getBleInt() {
         return this.bleInt_;
      }

      public boolean hasBleOnTime() {
         return (this.bitField0_ & 16) == 16;
      }

      public int getBleOnTime() {
         return this.bleOnTime_;
      }

      public boolean hasBleOffTime() {
         return (this.bitField0_ & 32) == 32;
      }

      public int getBleOffTime() {
         return this.bleOffTime_;
      }

      public boolean hasDevEui() {
         return (this.bitField0_ & 64) == 64;
      }

      public ByteString getDevEui() {
         return this.devEui_;
      }

      public boolean hasAppEui() {
         return (this.bitField0_ & 128) == 128;
      }

      public ByteString getAppEui() {
         return this.appEui_;
      }

      public boolean hasAppKey() {
         return (this.bitField0_ & 256) == 256;
      }

      public ByteString getAppKey() {
         return this.appKey_;
      }

      public boolean hasAppSkey() {
         return (this.bitField0_ & 512) == 512;
      }

      public ByteString getAppSkey() {
         return this.appSkey_;
      }

      public boolean hasNwkSkey() {
         return (this.bitField0_ & 1024) == 1024;
      }

      public ByteString getNwkSkey() {
         return this.nwkSkey_;
      }

      public boolean hasDevAddr() {
         return (this.bitField0_ & 2048) == 2048;
      }

      public int getDevAddr() {
         return this.devAddr_;
      }

      public boolean hasLoraDr() {
         return (this.bitField0_ & 4096) == 4096;
      }

      public int getLoraDr() {
         return this.loraDr_;
      }

      public boolean hasLoraTxp() {
         return (this.bitField0_ & 8192) == 8192;
      }

      public int getLoraTxp() {
         return this.loraTxp_;
      }

      public boolean hasLoraAdr() {
         return (this.bitField0_ & 16384) == 16384;
      }

      public int getLoraAdr() {
         return this.loraAdr_;
      }

      public boolean hasLoraInt() {
         return (this.bitField0_ & 32768) == 32768;
      }

      public int getLoraInt() {
         return this.loraInt_;
      }

      public boolean hasTempInt() {
         return (this.bitField0_ & 65536) == 65536;
      }

      public int getTempInt() {
         return this.tempInt_;
      }

      public boolean hasLightInt() {
         return (this.bitField0_ & 131072) == 131072;
      }

      public int getLightInt() {
         return this.lightInt_;
      }

      public boolean hasHumiInt() {
         return (this.bitField0_ & 262144) == 262144;
      }

      public int getHumiInt() {
         return this.humiInt_;
      }

      public boolean hasBatt() {
         return (this.bitField0_ & 524288) == 524288;
      }

      public int getBatt() {
         return this.batt_;
      }

      public boolean hasTemp() {
         return (this.bitField0_ & 1048576) == 1048576;
      }

      public float getTemp() {
         return this.temp_;
      }

      public boolean hasLight() {
         return (this.bitField0_ & 2097152) == 2097152;
      }

      public float getLight() {
         return this.light_;
      }

      public boolean hasHumi() {
         return (this.bitField0_ & 4194304) == 4194304;
      }

      public float getHumi() {
         return this.humi_;
      }

      public boolean hasMove() {
         return (this.bitField0_ & 8388608) == 8388608;
      }

      public int getMove() {
         return this.move_;
      }

      public List<Slot> getSlotList() {
         return this.slot_;
      }

      public List<? extends SlotOrBuilder> getSlotOrBuilderList() {
         return this.slot_;
      }

      public int getSlotCount() {
         return this.slot_.size();
      }

      public Slot getSlot(int index) {
         return this.slot_.get(index);
      }

      public SlotOrBuilder getSlotOrBuilder(int index) {
         return this.slot_.get(index);
      }

      private void initFields() {
         this.sn_ = ByteString.EMPTY;
         this.cmd_ = 0;
         this.bleTxp_ = 0;
         this.bleInt_ = 0.0F;
         this.bleOnTime_ = 0;
         this.bleOffTime_ = 0;
         this.devEui_ = ByteString.EMPTY;
         this.appEui_ = ByteString.EMPTY;
         this.appKey_ = ByteString.EMPTY;
         this.appSkey_ = ByteString.EMPTY;
         this.nwkSkey_ = ByteString.EMPTY;
         this.devAddr_ = 0;
         this.loraDr_ = 0;
         this.loraTxp_ = 0;
         this.loraAdr_ = 0;
         this.loraInt_ = 0;
         this.tempInt_ = 0;
         this.lightInt_ = 0;
         this.humiInt_ = 0;
         this.batt_ = 0;
         this.temp_ = 0.0F;
         this.light_ = 0.0F;
         this.humi_ = 0.0F;
         this.move_ = 0;
         this.slot_ = Collections.emptyList();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.sn_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeUInt32(2, this.cmd_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.bleTxp_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeFloat(4, this.bleInt_);
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeUInt32(5, this.bleOnTime_);
         }

         if ((this.bitField0_ & 32) == 32) {
            output.writeUInt32(6, this.bleOffTime_);
         }

         if ((this.bitField0_ & 64) == 64) {
            output.writeBytes(7, this.devEui_);
         }

         if ((this.bitField0_ & 128) == 128) {
            output.writeBytes(8, this.appEui_);
         }

         if ((this.bitField0_ & 256) == 256) {
            output.writeBytes(9, this.appKey_);
         }

         if ((this.bitField0_ & 512) == 512) {
            output.writeBytes(10, this.appSkey_);
         }

         if ((this.bitField0_ & 1024) == 1024) {
            output.writeBytes(11, this.nwkSkey_);
         }

         if ((this.bitField0_ & 2048) == 2048) {
            output.writeUInt32(12, this.devAddr_);
         }

         if ((this.bitField0_ & 4096) == 4096) {
            output.writeUInt32(13, this.loraDr_);
         }

         if ((this.bitField0_ & 8192) == 8192) {
            output.writeInt32(14, this.loraTxp_);
         }

         if ((this.bitField0_ & 16384) == 16384) {
            output.writeUInt32(15, this.loraAdr_);
         }

         if ((this.bitField0_ & 32768) == 32768) {
            output.writeUInt32(16, this.loraInt_);
         }

         if ((this.bitField0_ & 65536) == 65536) {
            output.writeUInt32(17, this.tempInt_);
         }

         if ((this.bitField0_ & 131072) == 131072) {
            output.writeUInt32(18, this.lightInt_);
         }

         if ((this.bitField0_ & 262144) == 262144) {
            output.writeUInt32(19, this.humiInt_);
         }

         if ((this.bitField0_ & 524288) == 524288) {
            output.writeUInt32(20, this.batt_);
         }

         if ((this.bitField0_ & 1048576) == 1048576) {
            output.writeFloat(21, this.temp_);
         }

         if ((this.bitField0_ & 2097152) == 2097152) {
            output.writeFloat(22, this.light_);
         }

         if ((this.bitField0_ & 4194304) == 4194304) {
            output.writeFloat(23, this.humi_);
         }

         if ((this.bitField0_ & 8388608) == 8388608) {
            output.writeUInt32(24, this.move_);
         }

         for(int i = 0; i < this.slot_.size(); ++i) {
            output.writeMessage(25, this.slot_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.sn_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeUInt32Size(2, this.cmd_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeInt32Size(3, this.bleTxp_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeFloatSize(4, this.bleInt_);
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeUInt32Size(5, this.bleOnTime_);
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeUInt32Size(6, this.bleOffTime_);
            }

            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.computeBytesSize(7, this.devEui_);
            }

            if ((this.bitField0_ & 128) == 128) {
               size += CodedOutputStream.computeBytesSize(8, this.appEui_);
            }

            if ((this.bitField0_ & 256) == 256) {
               size += CodedOutputStream.computeBytesSize(9, this.appKey_);
            }

            if ((this.bitField0_ & 512) == 512) {
               size += CodedOutputStream.computeBytesSize(10, this.appSkey_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
               size += CodedOutputStream.computeBytesSize(11, this.nwkSkey_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
               size += CodedOutputStream.computeUInt32Size(12, this.devAddr_);
            }

            if ((this.bitField0_ & 4096) == 4096) {
               size += CodedOutputStream.computeUInt32Size(13, this.loraDr_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
               size += CodedOutputStream.computeInt32Size(14, this.loraTxp_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
               size += CodedOutputStream.computeUInt32Size(15, this.loraAdr_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
               size += CodedOutputStream.computeUInt32Size(16, this.loraInt_);
            }

            if ((this.bitField0_ & 65536) == 65536) {
               size += CodedOutputStream.computeUInt32Size(17, this.tempInt_);
            }

            if ((this.bitField0_ & 131072) == 131072) {
               size += CodedOutputStream.computeUInt32Size(18, this.lightInt_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
               size += CodedOutputStream.computeUInt32Size(19, this.humiInt_);
            }

            if ((this.bitField0_ & 524288) == 524288) {
               size += CodedOutputStream.computeUInt32Size(20, this.batt_);
            }

            if ((this.bitField0_ & 1048576) == 1048576) {
               size += CodedOutputStream.computeFloatSize(21, this.temp_);
            }

            if ((this.bitField0_ & 2097152) == 2097152) {
               size += CodedOutputStream.computeFloatSize(22, this.light_);
            }

            if ((this.bitField0_ & 4194304) == 4194304) {
               size += CodedOutputStream.computeFloatSize(23, this.humi_);
            }

            if ((this.bitField0_ & 8388608) == 8388608) {
               size += CodedOutputStream.computeUInt32Size(24, this.move_);
            }

            for(int i = 0; i < this.slot_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(25, this.slot_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static MsgCfgV1u1 parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static MsgCfgV1u1 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static MsgCfgV1u1 parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static MsgCfgV1u1 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static MsgCfgV1u1 parseFrom(InputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static MsgCfgV1u1 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static MsgCfgV1u1 parseDelimitedFrom(InputStream input) throws IOException {
         return PARSER.parseDelimitedFrom(input);
      }

      public static MsgCfgV1u1 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static MsgCfgV1u1 parseFrom(CodedInputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static MsgCfgV1u1 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return Builder.create();
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder(MsgCfgV1u1 prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return newBuilder(this);
      }

      protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements MsgCfgV1u1OrBuilder {
         private int bitField0_;
         private ByteString sn_;
         private int cmd_;
         private int bleTxp_;
         private float bleInt_;
         private int bleOnTime_;
         private int bleOffTime_;
         private ByteString devEui_;
         private ByteString appEui_;
         private ByteString appKey_;
         private ByteString appSkey_;
         private ByteString nwkSkey_;
         private int devAddr_;
         private int loraDr_;
         private int loraTxp_;
         private int loraAdr_;
         private int loraInt_;
         private int tempInt_;
         private int lightInt_;
         private int humiInt_;
         private int batt_;
         private float temp_;
         private float light_;
         private float humi_;
         private int move_;
         private List<Slot> slot_;
         private RepeatedFieldBuilder<Slot, Slot.Builder, SlotOrBuilder> slotBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ProtoMsgCfgV1U1.internal_static_MsgCfgV1u1_descriptor;
         }

         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoMsgCfgV1U1.internal_static_MsgCfgV1u1_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgCfgV1u1.class, Builder.class);
         }

         private Builder() {
            this.sn_ = ByteString.EMPTY;
            this.devEui_ = ByteString.EMPTY;
            this.appEui_ = ByteString.EMPTY;
            this.appKey_ = ByteString.EMPTY;
            this.appSkey_ = ByteString.EMPTY;
            this.nwkSkey_ = ByteString.EMPTY;
            this.slot_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            this.sn_ = ByteString.EMPTY;
            this.devEui_ = ByteString.EMPTY;
            this.appEui_ = ByteString.EMPTY;
            this.appKey_ = ByteString.EMPTY;
            this.appSkey_ = ByteString.EMPTY;
            this.nwkSkey_ = ByteString.EMPTY;
            this.slot_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ProtoMsgCfgV1U1.MsgCfgV1u1.alwaysUseFieldBuilders) {
               this.getSlotFieldBuilder();
            }

         }

         private static Builder create() {
            return new Builder();
         }

         public Builder clear() {
            super.clear();
            this.sn_ = ByteString.EMPTY;
            this.bitField0_ &= -2;
            this.cmd_ = 0;
            this.bitField0_ &= -3;
            this.bleTxp_ = 0;
            this.bitField0_ &= -5;
            this.bleInt_ = 0.0F;
            this.bitField0_ &= -9;
            this.bleOnTime_ = 0;
            this.bitField0_ &= -17;
            this.bleOffTime_ = 0;
            this.bitField0_ &= -33;
            this.devEui_ = ByteString.EMPTY;
            this.bitField0_ &= -65;
            this.appEui_ = ByteString.EMPTY;
            this.bitField0_ &= -129;
            this.appKey_ = ByteString.EMPTY;
            this.bitField0_ &= -257;
            this.appSkey_ = ByteString.EMPTY;
            this.bitField0_ &= -513;
            this.nwkSkey_ = ByteString.EMPTY;
            this.bitField0_ &= -1025;
            this.devAddr_ = 0;
            this.bitField0_ &= -2049;
            this.loraDr_ = 0;
            this.bitField0_ &= -4097;
            this.loraTxp_ = 0;
            this.bitField0_ &= -8193;
            this.loraAdr_ = 0;
            this.bitField0_ &= -16385;
            this.loraInt_ = 0;
            this.bitField0_ &= -32769;
            this.tempInt_ = 0;
            this.bitField0_ &= -65537;
            this.lightInt_ = 0;
            this.bitField0_ &= -131073;
            this.humiInt_ = 0;
            this.bitField0_ &= -262145;
            this.batt_ = 0;
            this.bitField0_ &= -524289;
            this.temp_ = 0.0F;
            this.bitField0_ &= -1048577;
            this.light_ = 0.0F;
            this.bitField0_ &= -2097153;
            this.humi_ = 0.0F;
            this.bitField0_ &= -4194305;
            this.move_ = 0;
            this.bitField0_ &= -8388609;
            if (this.slotBuilder_ == null) {
               this.slot_ = Collections.emptyList();
               this.bitField0_ &= -16777217;
            } else {
               this.slotBuilder_.clear();
            }

            return this;
         }

         public Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ProtoMsgCfgV1U1.internal_static_MsgCfgV1u1_descriptor;
         }

         public MsgCfgV1u1 getDefaultInstanceForType() {
            return MsgCfgV1u1.getDefaultInstance();
         }

         public MsgCfgV1u1 build() {
            MsgCfgV1u1 result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public MsgCfgV1u1 buildPartial() {
            MsgCfgV1u1 result = new MsgCfgV1u1(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.sn_ = this.sn_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.cmd_ = this.cmd_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.bleTxp_ = this.bleTxp_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.bleInt_ = this.bleInt_;
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.bleOnTime_ = this.bleOnTime_;
            if ((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 32;
            }

            result.bleOffTime_ = this.bleOffTime_;
            if ((from_bitField0_ & 64) == 64) {
               to_bitField0_ |= 64;
            }

            result.devEui_ = this.devEui_;
            if ((from_bitField0_ & 128) == 128) {
               to_bitField0_ |= 128;
            }

            result.appEui_ = this.appEui_;
            if ((from_bitField0_ & 256) == 256) {
               to_bitField0_ |= 256;
            }

            result.appKey_ = this.appKey_;
            if ((from_bitField0_ & 512) == 512) {
               to_bitField0_ |= 512;
            }

            result.appSkey_ = this.appSkey_;
            if ((from_bitField0_ & 1024) == 1024) {
               to_bitField0_ |= 1024;
            }

            result.nwkSkey_ = this.nwkSkey_;
            if ((from_bitField0_ & 2048) == 2048) {
               to_bitField0_ |= 2048;
            }

            result.devAddr_ = this.devAddr_;
            if ((from_bitField0_ & 4096) == 4096) {
               to_bitField0_ |= 4096;
            }

            result.loraDr_ = this.loraDr_;
            if ((from_bitField0_ & 8192) == 8192) {
               to_bitField0_ |= 8192;
            }

            result.loraTxp_ = this.loraTxp_;
            if ((from_bitField0_ & 16384) == 16384) {
               to_bitField0_ |= 16384;
            }

            result.loraAdr_ = this.loraAdr_;
            if ((from_bitField0_ & 32768) == 32768) {
               to_bitField0_ |= 32768;
            }

            result.loraInt_ = this.loraInt_;
            if ((from_bitField0_ & 65536) == 65536) {
               to_bitField0_ |= 65536;
            }

            result.tempInt_ = this.tempInt_;
            if ((from_bitField0_ & 131072) == 131072) {
               to_bitField0_ |= 131072;
            }

            result.lightInt_ = this.lightInt_;
            if ((from_bitField0_ & 262144) == 262144) {
               to_bitField0_ |= 262144;
            }

            result.humiInt_ = this.humiInt_;
            if ((from_bitField0_ & 524288) == 524288) {
               to_bitField0_ |= 524288;
            }

            result.batt_ = this.batt_;
            if ((from_bitField0_ & 1048576) == 1048576) {
               to_bitField0_ |= 1048576;
            }

            result.temp_ = this.temp_;
            if ((from_bitField0_ & 2097152) == 2097152) {
               to_bitField0_ |= 2097152;
            }

            result.light_ = this.light_;
            if ((from_bitField0_ & 4194304) == 4194304) {
               to_bitField0_ |= 4194304;
            }

            result.humi_ = this.humi_;
            if ((from_bitField0_ & 8388608) == 8388608) {
               to_bitField0_ |= 8388608;
            }

            result.move_ = this.move_;
            if (this.slotBuilder_ == null) {
               if ((this.bitField0_ & 16777216) == 16777216) {
                  this.slot_ = Collections.unmodifiableList(this.slot_);
                  this.bitField0_ &= -16777217;
               }

               result.slot_ = this.slot_;
            } else {
               result.slot_ = this.slotBuilder_.build();
            }

            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof MsgCfgV1u1) {
               return this.mergeFrom((MsgCfgV1u1)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(MsgCfgV1u1 other) {
            if (other == MsgCfgV1u1.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasSn()) {
                  this.setSn(other.getSn());
               }

               if (other.hasCmd()) {
                  this.setCmd(other.getCmd());
               }

               if (other.hasBleTxp()) {
                  this.setBleTxp(other.getBleTxp());
               }

               if (other.hasBleInt()) {
                  this.setBleInt(other.getBleInt());
               }

               if (other.hasBleOnTime()) {
                  this.setBleOnTime(other.getBleOnTime());
               }

               if (other.hasBleOffTime()) {
                  this.setBleOffTime(other.getBleOffTime());
               }

               if (other.hasDevEui()) {
                  this.setDevEui(other.getDevEui());
               }

               if (other.hasAppEui()) {
                  this.setAppEui(other.getAppEui());
               }

               if (other.hasAppKey()) {
                  this.setAppKey(other.getAppKey());
               }

               if (other.hasAppSkey()) {
                  this.setAppSkey(other.getAppSkey());
               }

               if (other.hasNwkSkey()) {
                  this.setNwkSkey(other.getNwkSkey());
               }

               if (other.hasDevAddr()) {
                  this.setDevAddr(other.getDevAddr());
               }

               if (other.hasLoraDr()) {
                  this.setLoraDr(other.getLoraDr());
               }

               if (other.hasLoraTxp()) {
                  this.setLoraTxp(other.getLoraTxp());
               }

               if (other.hasLoraAdr()) {
                  this.setLoraAdr(other.getLoraAdr());
               }

               if (other.hasLoraInt()) {
                  this.setLoraInt(other.getLoraInt());
               }

               if (other.hasTempInt()) {
                  this.setTempInt(other.getTempInt());
               }

               if (other.hasLightInt()) {
                  this.setLightInt(other.getLightInt());
               }

               if (other.hasHumiInt()) {
                  this.setHumiInt(other.getHumiInt());
               }

               if (other.hasBatt()) {
                  this.setBatt(other.getBatt());
               }

               if (other.hasTemp()) {
                  this.setTemp(other.getTemp());
               }

               if (other.hasLight()) {
                  this.setLight(other.getLight());
               }

               if (other.hasHumi()) {
                  this.setHumi(other.getHumi());
               }

               if (other.hasMove()) {
                  this.setMove(other.getMove());
               }

               if (this.slotBuilder_ == null) {
                  if (!other.slot_.isEmpty()) {
                     if (this.slot_.isEmpty()) {
                        this.slot_ = other.slot_;
                        this.bitField0_ &= -16777217;
                     } else {
                        this.ensureSlotIsMutable();
                        this.slot_.addAll(other.slot_);
                     }

                     this.onChanged();
                  }
               } else if (!other.slot_.isEmpty()) {
                  if (this.slotBuilder_.isEmpty()) {
                     this.slotBuilder_.dispose();
                     this.slotBuilder_ = null;
                     this.slot_ = other.slot_;
                     this.bitField0_ &= -16777217;
                     this.slotBuilder_ = ProtoMsgCfgV1U1.MsgCfgV1u1.alwaysUseFieldBuilders ? this.getSlotFieldBuilder() : null;
                  } else {
                     this.slotBuilder_.addAllMessages(other.slot_);
                  }
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MsgCfgV1u1 parsedMessage = null;

            try {
               parsedMessage = MsgCfgV1u1.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (MsgCfgV1u1)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasSn() {
            return (this.bitField0_ & 1) == 1;
         }

         public ByteString getSn() {
            return this.sn_;
         }

         public Builder setSn(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.sn_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearSn() {
            this.bitField0_ &= -2;
            this.sn_ = ProtoMsgCfgV1U1.MsgCfgV1u1.getDefaultInstance().getSn();
            this.onChanged();
            return this;
         }

         public boolean hasCmd() {
            return (this.bitField0_ & 2) == 2;
         }

         public int getCmd() {
            return this.cmd_;
         }

         public Builder setCmd(int value) {
            this.bitField0_ |= 2;
            this.cmd_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearCmd() {
            this.bitField0_ &= -3;
            this.cmd_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasBleTxp() {
            return (this.bitField0_ & 4) == 4;
         }

         public int getBleTxp() {
            return this.bleTxp_;
         }

         public Builder setBleTxp(int value) {
            this.bitField0_ |= 4;
            this.bleTxp_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearBleTxp() {
            this.bitField0_ &= -5;
            this.bleTxp_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasBleInt() {
            return (this.bitField0_ & 8) == 8;
         }

         public float getBleInt() {
            return this.bleInt_;
         }

         public Builder setBleInt(float value) {
            this.bitField0_ |= 8;
            this.bleInt_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearBleInt() {
            this.bitField0_ &= -9;
            this.bleInt_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasBleOnTime() {
            return (this.bitField0_ & 16) == 16;
         }

         public int getBleOnTime() {
            return this.bleOnTime_;
         }

         public Builder setBleOnTime(int value) {
            this.bitField0_ |= 16;
            this.bleOnTime_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearBleOnTime() {
            this.bitField0_ &= -17;
            this.bleOnTime_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasBleOffTime() {
            return (this.bitField0_ & 32) == 32;
         }

         public int getBleOffTime() {
            return this.bleOffTime_;
         }

         public Builder setBleOffTime(int value) {
            this.bitField0_ |= 32;
            this.bleOffTime_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearBleOffTime() {
            this.bitField0_ &= -33;
            this.bleOffTime_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDevEui() {
            return (this.bitField0_ & 64) == 64;
         }

         public ByteString getDevEui() {
            return this.devEui_;
         }

         public Builder setDevEui(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 64;
               this.devEui_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearDevEui() {
            this.bitField0_ &= -65;
            this.devEui_ = ProtoMsgCfgV1U1.MsgCfgV1u1.getDefaultInstance().getDevEui();
            this.onChanged();
            return this;
         }

         public boolean hasAppEui() {
            return (this.bitField0_ & 128) == 128;
         }

         public ByteString getAppEui() {
            return this.appEui_;
         }

         public Builder setAppEui(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 128;
               this.appEui_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearAppEui() {
            this.bitField0_ &= -129;
            this.appEui_ = ProtoMsgCfgV1U1.MsgCfgV1u1.getDefaultInstance().getAppEui();
            this.onChanged();
            return this;
         }

         public boolean hasAppKey() {
            return (this.bitField0_ & 256) == 256;
         }

         public ByteString getAppKey() {
            return this.appKey_;
         }

         public Builder setAppKey(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 256;
               this.appKey_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearAppKey() {
            this.bitField0_ &= -257;
            this.appKey_ = ProtoMsgCfgV1U1.MsgCfgV1u1.getDefaultInstance().getAppKey();
            this.onChanged();
            return this;
         }

         public boolean hasAppSkey() {
            return (this.bitField0_ & 512) == 512;
         }

         public ByteString getAppSkey() {
            return this.appSkey_;
         }

         public Builder setAppSkey(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 512;
               this.appSkey_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearAppSkey() {
            this.bitField0_ &= -513;
            this.appSkey_ = ProtoMsgCfgV1U1.MsgCfgV1u1.getDefaultInstance().getAppSkey();
            this.onChanged();
            return this;
         }

         public boolean hasNwkSkey() {
            return (this.bitField0_ & 1024) == 1024;
         }

         public ByteString getNwkSkey() {
            return this.nwkSkey_;
         }

         public Builder setNwkSkey(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1024;
               this.nwkSkey_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearNwkSkey() {
            this.bitField0_ &= -1025;
            this.nwkSkey_ = ProtoMsgCfgV1U1.MsgCfgV1u1.getDefaultInstance().getNwkSkey();
            this.onChanged();
            return this;
         }

         public boolean hasDevAddr() {
            return (this.bitField0_ & 2048) == 2048;
         }

         public int getDevAddr() {
            return this.devAddr_;
         }

         public Builder setDevAddr(int value) {
            this.bitField0_ |= 2048;
            this.devAddr_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearDevAddr() {
            this.bitField0_ &= -2049;
            this.devAddr_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLoraDr() {
            return (this.bitField0_ & 4096) == 4096;
         }

         public int getLoraDr() {
            return this.loraDr_;
         }

         public Builder setLoraDr(int value) {
            this.bitField0_ |= 4096;
            this.loraDr_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLoraDr() {
            this.bitField0_ &= -4097;
            this.loraDr_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLoraTxp() {
            return (this.bitField0_ & 8192) == 8192;
         }

         public int getLoraTxp() {
            return this.loraTxp_;
         }

         public Builder setLoraTxp(int value) {
            this.bitField0_ |= 8192;
            this.loraTxp_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLoraTxp() {
            this.bitField0_ &= -8193;
            this.loraTxp_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLoraAdr() {
            return (this.bitField0_ & 16384) == 16384;
         }

         public int getLoraAdr() {
            return this.loraAdr_;
         }

         public Builder setLoraAdr(int value) {
            this.bitField0_ |= 16384;
            this.loraAdr_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLoraAdr() {
            this.bitField0_ &= -16385;
            this.loraAdr_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLoraInt() {
            return (this.bitField0_ & 32768) == 32768;
         }

         public int getLoraInt() {
            return this.loraInt_;
         }

         public Builder setLoraInt(int value) {
            this.bitField0_ |= 32768;
            this.loraInt_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLoraInt() {
            this.bitField0_ &= -32769;
            this.loraInt_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasTempInt() {
            return (this.bitField0_ & 65536) == 65536;
         }

         public int getTempInt() {
            return this.tempInt_;
         }

         public Builder setTempInt(int value) {
            this.bitField0_ |= 65536;
            this.tempInt_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearTempInt() {
            this.bitField0_ &= -65537;
            this.tempInt_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLightInt() {
            return (this.bitField0_ & 131072) == 131072;
         }

         public int getLightInt() {
            return this.lightInt_;
         }

         public Builder setLightInt(int value) {
            this.bitField0_ |= 131072;
            this.lightInt_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLightInt() {
            this.bitField0_ &= -131073;
            this.lightInt_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasHumiInt() {
            return (this.bitField0_ & 262144) == 262144;
         }

         public int getHumiInt() {
            return this.humiInt_;
         }

         public Builder setHumiInt(int value) {
            this.bitField0_ |= 262144;
            this.humiInt_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearHumiInt() {
            this.bitField0_ &= -262145;
            this.humiInt_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasBatt() {
            return (this.bitField0_ & 524288) == 524288;
         }

         public int getBatt() {
            return this.batt_;
         }

         public Builder setBatt(int value) {
            this.bitField0_ |= 524288;
            this.batt_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearBatt() {
            this.bitField0_ &= -524289;
            this.batt_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasTemp() {
            return (this.bitField0_ & 1048576) == 1048576;
         }

         public float getTemp() {
            return this.temp_;
         }

         public Builder setTemp(float value) {
            this.bitField0_ |= 1048576;
            this.temp_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearTemp() {
            this.bitField0_ &= -1048577;
            this.temp_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasLight() {
            return (this.bitField0_ & 2097152) == 2097152;
         }

         public float getLight() {
            return this.light_;
         }

         public Builder setLight(float value) {
            this.bitField0_ |= 2097152;
            this.light_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLight() {
            this.bitField0_ &= -2097153;
            this.light_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasHumi() {
            return (this.bitField0_ & 4194304) == 4194304;
         }

         public float getHumi() {
            return this.humi_;
         }

         public Builder setHumi(float value) {
            this.bitField0_ |= 4194304;
            this.humi_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearHumi() {
            this.bitField0_ &= -4194305;
            this.humi_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasMove() {
            return (this.bitField0_ & 8388608) == 8388608;
         }

         public int getMove() {
            return this.move_;
         }

         public Builder setMove(int value) {
            this.bitField0_ |= 8388608;
            this.move_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearMove() {
            this.bitField0_ &= -8388609;
            this.move_ = 0;
            this.onChanged();
            return this;
         }

         private void ensureSlotIsMutable() {
            if ((this.bitField0_ & 16777216) != 16777216) {
               this.slot_ = new ArrayList<>(this.slot_);
               this.bitField0_ |= 16777216;
            }

         }

         public List<Slot> getSlotList() {
            return this.slotBuilder_ == null ? Collections.unmodifiableList(this.slot_) : this.slotBuilder_.getMessageList();
         }

         public int getSlotCount() {
            return this.slotBuilder_ == null ? this.slot_.size() : this.slotBuilder_.getCount();
         }

         public Slot getSlot(int index) {
            return this.slotBuilder_ == null ? this.slot_.get(index) : this.slotBuilder_.getMessage(index);
         }

         public Builder setSlot(int index, Slot value) {
            if (this.slotBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureSlotIsMutable();
               this.slot_.set(index, value);
               this.onChanged();
            } else {
               this.slotBuilder_.setMessage(index, value);
            }

            return this;
         }

         public Builder setSlot(int index, Slot.Builder builderForValue) {
            if (this.slotBuilder_ == null) {
               this.ensureSlotIsMutable();
               this.slot_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.slotBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public Builder addSlot(Slot value) {
            if (this.slotBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureSlotIsMutable();
               this.slot_.add(value);
               this.onChanged();
            } else {
               this.slotBuilder_.addMessage(value);
            }

            return this;
         }

         public Builder addSlot(int index, Slot value) {
            if (this.slotBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureSlotIsMutable();
               this.slot_.add(index, value);
               this.onChanged();
            } else {
               this.slotBuilder_.addMessage(index, value);
            }

            return this;
         }

         public Builder addSlot(Slot.Builder builderForValue) {
            if (this.slotBuilder_ == null) {
               this.ensureSlotIsMutable();
               this.slot_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.slotBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public Builder addSlot(int index, Slot.Builder builderForValue) {
            if (this.slotBuilder_ == null) {
               this.ensureSlotIsMutable();
               this.slot_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.slotBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public Builder addAllSlot(Iterable<? extends Slot> values) {
            if (this.slotBuilder_ == null) {
               this.ensureSlotIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.slot_);
               this.onChanged();
            } else {
               this.slotBuilder_.addAllMessages(values);
            }

            return this;
         }

         public Builder clearSlot() {
            if (this.slotBuilder_ == null) {
               this.slot_ = Collections.emptyList();
               this.bitField0_ &= -16777217;
               this.onChanged();
            } else {
               this.slotBuilder_.clear();
            }

            return this;
         }

         public Builder removeSlot(int index) {
            if (this.slotBuilder_ == null) {
               this.ensureSlotIsMutable();
               this.slot_.remove(index);
               this.onChanged();
            } else {
               this.slotBuilder_.remove(index);
            }

            return this;
         }

         public Slot.Builder getSlotBuilder(int index) {
            return (Slot.Builder)this.getSlotFieldBuilder().getBuilder(index);
         }

         public SlotOrBuilder getSlotOrBuilder(int index) {
            return this.slotBuilder_ == null ? this.slot_.get(index) : this.slotBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends SlotOrBuilder> getSlotOrBuilderList() {
            return this.slotBuilder_ != null ? this.slotBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.slot_);
         }

         public Slot.Builder addSlotBuilder() {
            return (Slot.Builder)this.getSlotFieldBuilder().addBuilder(ProtoMsgCfgV1U1.Slot.getDefaultInstance());
         }

         public Slot.Builder addSlotBuilder(int index) {
            return (Slot.Builder)this.getSlotFieldBuilder().addBuilder(index, ProtoMsgCfgV1U1.Slot.getDefaultInstance());
         }

         public List<Slot.Builder> getSlotBuilderList() {
            return this.getSlotFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilder<Slot, Slot.Builder, SlotOrBuilder> getSlotFieldBuilder() {
            if (this.slotBuilder_ == null) {
               this.slotBuilder_ = new RepeatedFieldBuilder<>(this.slot_, (this.bitField0_ & 16777216) == 16777216, this.getParentForChildren(), this.isClean());
               this.slot_ = null;
            }

            return this.slotBuilder_;
         }

         public final boolean isInitialized() {
            return true;
         }
      }
   }

   public interface SlotOrBuilder extends MessageOrBuilder {
      boolean hasIndex();

      int getIndex();

      boolean hasType();

      SlotType getType();

      boolean hasActived();

      int getActived();

      boolean hasFrame();

      ByteString getFrame();
   }

   public static final class Slot extends GeneratedMessage implements SlotOrBuilder {
      private int bitField0_;
      public static final int INDEX_FIELD_NUMBER = 1;
      private int index_;
      public static final int TYPE_FIELD_NUMBER = 2;
      private SlotType type_;
      public static final int ACTIVED_FIELD_NUMBER = 3;
      private int actived_;
      public static final int FRAME_FIELD_NUMBER = 4;
      private ByteString frame_;
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;
      public static Parser<Slot> PARSER = new AbstractParser<Slot>() {
         public Slot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Slot(input, extensionRegistry);
         }
      };
      private final UnknownFieldSet unknownFields;
      private static final Slot defaultInstance = new Slot(true);

      static {
         defaultInstance.initFields();
      }

      private Slot(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private Slot(boolean ignored) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static Slot getDefaultInstance() {
         return defaultInstance;
      }

      public Slot getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Slot(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.bitField0_ |= 1;
                  this.index_ = input.readUInt32();
                  break;
               case 16:
                  int rawValue = input.readEnum();
                  SlotType type = ProtoMsgCfgV1U1.SlotType.valueOf(rawValue);
                  // unknown enum numbers are kept as unknown varint fields
                  if (type == null) {
                     unknownFields.mergeVarintField(2, rawValue);
                  } else {
                     this.bitField0_ |= 2;
                     this.type_ = type;
                  }
                  break;
               case 24:
                  this.bitField0_ |= 4;
                  this.actived_ = input.readUInt32();
                  break;
               case 34:
                  this.bitField0_ |= 8;
                  this.frame_ = input.readBytes();
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ProtoMsgCfgV1U1.internal_static_Slot_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoMsgCfgV1U1.internal_static_Slot_fieldAccessorTable.ensureFieldAccessorsInitialized(Slot.class, Builder.class);
      }

      public Parser<Slot> getParserForType() {
         return PARSER;
      }

      public boolean hasIndex() {
         return (this.bitField0_ & 1) == 1;
      }

      public int getIndex() {
         return this.index_;
      }

      public boolean hasType() {
         return (this.bitField0_ & 2) == 2;
      }

      public SlotType getType() {
         return this.type_;
      }

      public boolean hasActived() {
         return (this.bitField0_ & 4) == 4;
      }

      public int getActived() {
         return this.actived_;
      }

      public boolean hasFrame() {
         return (this.bitField0_ & 8) == 8;
      }

      public ByteString getFrame() {
         return this.frame_;
      }

      private void initFields() {
         this.index_ = 0;
         this.type_ = ProtoMsgCfgV1U1.SlotType.SLOT_NONE;
         this.actived_ = 0;
         this.frame_ = ByteString.EMPTY;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeUInt32(1, this.index_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeEnum(2, this.type_.getNumber());
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeUInt32(3, this.actived_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.frame_);
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeUInt32Size(1, this.index_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeEnumSize(2, this.type_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeUInt32Size(3, this.actived_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBytesSize(4, this.frame_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static Slot parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Slot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Slot parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Slot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Slot parseFrom(InputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static Slot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Slot parseDelimitedFrom(InputStream input) throws IOException {
         return PARSER.parseDelimitedFrom(input);
      }

      public static Slot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static Slot parseFrom(CodedInputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static Slot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return Builder.create();
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder(Slot prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return newBuilder(this);
      }

      protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements SlotOrBuilder {
         private int bitField0_;
         private int index_;
         private SlotType type_;
         private int actived_;
         private ByteString frame_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ProtoMsgCfgV1U1.internal_static_Slot_descriptor;
         }

         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoMsgCfgV1U1.internal_static_Slot_fieldAccessorTable.ensureFieldAccessorsInitialized(Slot.class, Builder.class);
         }

         private Builder() {
            this.type_ = ProtoMsgCfgV1U1.SlotType.SLOT_NONE;
            this.frame_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            this.type_ = ProtoMsgCfgV1U1.SlotType.SLOT_NONE;
            this.frame_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            boolean forceBuilders = ProtoMsgCfgV1U1.Slot.alwaysUseFieldBuilders;
         }

         private static Builder create() {
            return new Builder();
         }

         public Builder clear() {
            super.clear();
            this.index_ = 0;
            this.bitField0_ &= -2;
            this.type_ = ProtoMsgCfgV1U1.SlotType.SLOT_NONE;
            this.bitField0_ &= -3;
            this.actived_ = 0;
            this.bitField0_ &= -5;
            this.frame_ = ByteString.EMPTY;
            this.bitField0_ &= -9;
            return this;
         }

         public Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ProtoMsgCfgV1U1.internal_static_Slot_descriptor;
         }

         public Slot getDefaultInstanceForType() {
            return ProtoMsgCfgV1U1.Slot.getDefaultInstance();
         }

         public Slot build() {
            Slot result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public Slot buildPartial() {
            Slot result = new Slot(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.index_ = this.index_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.type_ = this.type_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.actived_ = this.actived_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.frame_ = this.frame_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof Slot) {
               return this.mergeFrom((Slot)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(Slot other) {
            if (other == ProtoMsgCfgV1U1.Slot.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasIndex()) {
                  this.setIndex(other.getIndex());
               }

               if (other.hasType()) {
                  this.setType(other.getType());
               }

               if (other.hasActived()) {
                  this.setActived(other.getActived());
               }

               if (other.hasFrame()) {
                  this.setFrame(other.getFrame());
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Slot parsedMessage = null;

            try {
               parsedMessage = ProtoMsgCfgV1U1.Slot.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Slot)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasIndex() {
            return (this.bitField0_ & 1) == 1;
         }

         public int getIndex() {
            return this.index_;
         }

         public Builder setIndex(int value) {
            this.bitField0_ |= 1;
            this.index_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearIndex() {
            this.bitField0_ &= -2;
            this.index_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasType() {
            return (this.bitField0_ & 2) == 2;
         }

         public SlotType getType() {
            return this.type_;
         }

         public Builder setType(SlotType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.type_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearType() {
            this.bitField0_ &= -3;
            this.type_ = ProtoMsgCfgV1U1.SlotType.SLOT_NONE;
            this.onChanged();
            return this;
         }

         public boolean hasActived() {
            return (this.bitField0_ & 4) == 4;
         }

         public int getActived() {
            return this.actived_;
         }

         public Builder setActived(int value) {
            this.bitField0_ |= 4;
            this.actived_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearActived() {
            this.bitField0_ &= -5;
            this.actived_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasFrame() {
            return (this.bitField0_ & 8) == 8;
         }

         public ByteString getFrame() {
            return this.frame_;
         }

         public Builder setFrame(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.frame_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearFrame() {
            this.bitField0_ &= -9;
            this.frame_ = ProtoMsgCfgV1U1.Slot.getDefaultInstance().getFrame();
            this.onChanged();
            return this;
         }

         public final boolean isInitialized() {
            return true;
         }
      }
   }

   public static enum SlotType implements ProtocolMessageEnum {
      SLOT_NONE(0, 0),
      SLOT_IBEACON(1, 1),
      SLOT_EDDYSTONE_UID(2, 2),
      SLOT_EDDYSTONE_URL(3, 3),
      SLOT_EDDYSTONE_TLM(4, 4),
      SLOT_EDDYSTONE_EID(5, 5),
      SLOT_CUSTOME(6, 6),
      SLOT_SENSOR(7, 7);

      public static final int SLOT_NONE_VALUE = 0;
      public static final int SLOT_IBEACON_VALUE = 1;
      public static final int SLOT_EDDYSTONE_UID_VALUE = 2;
      public static final int SLOT_EDDYSTONE_URL_VALUE = 3;
      public static final int SLOT_EDDYSTONE_TLM_VALUE = 4;
      public static final int SLOT_EDDYSTONE_EID_VALUE = 5;
      public static final int SLOT_CUSTOME_VALUE = 6;
      public static final int SLOT_SENSOR_VALUE = 7;
      private static Internal.EnumLiteMap<SlotType> internalValueMap = new Internal.EnumLiteMap<SlotType>() {
         public SlotType findValueByNumber(int number) {
            return ProtoMsgCfgV1U1.SlotType.valueOf(number);
         }
      };
      private static final SlotType[] VALUES = values();
      private final int index;
      private final int value;

      public final int getNumber() {
         return this.value;
      }

      public static SlotType valueOf(int value) {
         switch(value) {
         case 0:
            return SLOT_NONE;
         case 1:
            return SLOT_IBEACON;
         case 2:
            return SLOT_EDDYSTONE_UID;
         case 3:
            return SLOT_EDDYSTONE_URL;
         case 4:
            return SLOT_EDDYSTONE_TLM;
         case 5:
            return SLOT_EDDYSTONE_EID;
         case 6:
            return SLOT_CUSTOME;
         case 7:
            return SLOT_SENSOR;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<SlotType> internalGetValueMap() {
         return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
         return (Descriptors.EnumDescriptor)ProtoMsgCfgV1U1.getDescriptor().getEnumTypes().get(0);
      }

      public static SlotType valueOf(Descriptors.EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return VALUES[desc.getIndex()];
         }
      }

      private SlotType(int index, int value) {
         this.index = index;
         this.value = value;
      }
   }
}
