/*
 * Describes the ObjectBox schema for the NtripProfile and SettingProfile entities and returns a
 * store builder set up with it. builder() serializes the model from getModel() into bytes, then
 * registers each entity's info instance so the store can map Java objects to those entities.
 * getModel() first records the highest entity, index and relation ids, then describes each entity
 * and its properties. Each entity and property is named by a small id paired with a long uid.
 */
package net.ralnetra.rnap.store.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    // getModel() must describe every entity passed to entity() below. Both lists name the same two
    // entities.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(NtripProfile_.__INSTANCE);
    builder.entity(SettingProfile_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id, 4, and its uid match SettingProfile's id(4, ...) below. The last index
    // id matches the only index, the one on ntripProfileId. No relation ids are used, so both
    // relation values are 0.
    modelBuilder.lastEntityId(4, 939302654804703300L);
    modelBuilder.lastIndexId(1, 8366505799430123674L);
    modelBuilder.lastRelationId(0, 0L);

    buildEntityNtripProfile(modelBuilder);
    buildEntitySettingProfile(modelBuilder);
    return modelBuilder.build();
  }

  // Property types and flags are ObjectBox's numeric model codes.
  private static void buildEntityNtripProfile(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NtripProfile");
    // lastPropertyId(9, ...) repeats the id and uid of rtcmPort, the highest property id in this
    // entity.
    entityBuilder.id(3, 8781981361135876524L).lastPropertyId(9, 746095917295316347L);
    // 129: ID (1) and ID_SELF_ASSIGNABLE (128), as the assignable @Id asks.
    entityBuilder.property("id", 6)
        .id(1, 7380214210537610185L).flags(129);
    entityBuilder.property("profileName", 9).id(2, 3108250621291345946L);
    entityBuilder.property("ip", 9).id(3, 8605208313911632837L);
    entityBuilder.property("port", 9).id(4, 1023962289172765726L);
    entityBuilder.property("user", 9).id(5, 7784642234771389479L);
    entityBuilder.property("pass", 9).id(6, 32742842047605053L);
    entityBuilder.property("gga", 9).id(7, 8504075813067315641L);
    entityBuilder.property("mountPoint", 9).id(8, 5944137870830778854L);
    // rtcmPort is stored as the int that RtcmPortConverter produces. NtripProfile_ declares it as
    // int.class, mapped to RTCMPort.
    entityBuilder.property("rtcmPort", 5).id(9, 746095917295316347L)
        .flags(2);
    entityBuilder.entityDone();
  }

  private static void buildEntitySettingProfile(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SettingProfile");
    // Property ids here do not follow declaration order. lat, lon and height carry 13 to 15, and
    // the highest, 18 on channelFrequencyRx, is the id recorded as lastPropertyId.
    entityBuilder.id(4, 939302654804703300L).lastPropertyId(18, 1671100437282569922L);
    entityBuilder.flags(1);
    // The id's flag value is 1, without the 128 bit that NtripProfile's id carries (129), so this
    // id does not get that flag.
    entityBuilder.property("id", 6)
        .id(1, 5763547013721918923L).flags(1);
    entityBuilder.property("isExternal", 1).id(2, 780919893160750842L);
    entityBuilder.property("lat", 8).id(13, 5887505725565243506L);
    entityBuilder.property("lon", 8).id(14, 1129955033606076131L);
    entityBuilder.property("height", 8).id(15, 6477185895271519351L);
    entityBuilder.property("nmea", 9).id(3, 1775640559638488352L);
    entityBuilder.property("profileName", 9).id(4, 5250446766046921202L);
    entityBuilder.property("settingType", 5).id(16, 3726698153000369684L)
        .flags(2);
    entityBuilder.property("channelFrequencyTx", 5).id(17, 8354607450088565446L)
        .flags(2);
    entityBuilder.property("channelFrequencyRx", 5).id(18, 1671100437282569922L)
        .flags(2);
    entityBuilder.property("customFreqTx", 9).id(6, 871168626928571774L);
    entityBuilder.property("customFreqRx", 9).id(7, 8921401241182355592L);
    entityBuilder.property("protocol", 5).id(8, 5680316294663792797L)
        .flags(2);
    entityBuilder.property("powerLevel", 5).id(9, 2043013506849314226L)
        .flags(2);
    entityBuilder.property("fec", 5).id(10, 8585625152612942722L)
        .flags(2);
    entityBuilder.property("repeater", 5).id(11, 3666663630484240283L)
        .flags(2);
    // ntripProfileId is the stored side of the ntripProfile relation and names NtripProfile as its
    // target. Its indexId(1, ...) is the index that lastIndexId records in getModel().
    entityBuilder.property("ntripProfileId", "NtripProfile", "ntripProfile", 11)
        .id(12, 4872197414727940738L).flags(1544)
        .indexId(1, 8366505799430123674L);
    entityBuilder.entityDone();
  }
}
