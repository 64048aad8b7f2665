/*
 * Writes a SettingProfile into the ObjectBox store. put() first stores the linked NtripProfile
 * when its relation requires it. It then sends the entity's fields across four native collect
 * calls: one for the four strings, then three that each carry one double (lat, lon, height) along
 * with longs and ints for the relation id, the converter-mapped fields and the boolean. Only the
 * last call, flagged PUT_FLAG_COMPLETE, passes the entity id and returns the stored one. That id
 * is written back to the entity before the entity is attached to the store.
 */
package net.ralnetra.rnap.store.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import net.ralnetra.connector.messages.radio.RadioConfig;
import net.ralnetra.rnap.store.converters.ChannelFrequencyConverter;
import net.ralnetra.rnap.store.converters.FecConverter;
import net.ralnetra.rnap.store.converters.PowerLevelConverter;
import net.ralnetra.rnap.store.converters.ProtocolConverter;
import net.ralnetra.rnap.store.converters.RepeaterConverter;
import net.ralnetra.rnap.store.converters.SettingType;
import net.ralnetra.rnap.store.converters.SettingTypeConverter;

/**
 * Cursor for SettingProfile.
 */
public final class SettingProfileCursor extends Cursor<SettingProfile> {

  private static final SettingProfile_.SettingProfileIdGetter ID_GETTER = SettingProfile_.__ID_GETTER;

  private final static int __ID_isExternal = SettingProfile_.isExternal.id;

  private final static int __ID_lat = SettingProfile_.lat.id;

  private final static int __ID_lon = SettingProfile_.lon.id;

  private final static int __ID_height = SettingProfile_.height.id;

  private final static int __ID_nmea = SettingProfile_.nmea.id;

  private final static int __ID_profileName = SettingProfile_.profileName.id;

  private final static int __ID_settingType = SettingProfile_.settingType.id;

  private final static int __ID_channelFrequencyTx = SettingProfile_.channelFrequencyTx.id;

  private final static int __ID_channelFrequencyRx = SettingProfile_.channelFrequencyRx.id;

  private final static int __ID_customFreqTx = SettingProfile_.customFreqTx.id;

  private final static int __ID_customFreqRx = SettingProfile_.customFreqRx.id;

  private final static int __ID_protocol = SettingProfile_.protocol.id;

  private final static int __ID_powerLevel = SettingProfile_.powerLevel.id;

  private final static int __ID_fec = SettingProfile_.fec.id;

  private final static int __ID_repeater = SettingProfile_.repeater.id;

  private final static int __ID_ntripProfileId = SettingProfile_.ntripProfileId.id;
  /**
   * Each converter turns one typed field into the stored number. The two ChannelFrequency fields
   * get separate instances of the same converter class.
   */
  private final SettingTypeConverter settingTypeConverter = new SettingTypeConverter();
  private final ChannelFrequencyConverter channelFrequencyTxConverter = new ChannelFrequencyConverter();

  private final ChannelFrequencyConverter channelFrequencyRxConverter = new ChannelFrequencyConverter();

  private final ProtocolConverter protocolConverter = new ProtocolConverter();

  private final PowerLevelConverter powerLevelConverter = new PowerLevelConverter();

  private final FecConverter fecConverter = new FecConverter();

  private final RepeaterConverter repeaterConverter = new RepeaterConverter();

  public SettingProfileCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SettingProfile_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(SettingProfile entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(SettingProfile entity) {
    ToOne<NtripProfile> ntripProfile = entity.ntripProfile;
    // The target must be saved before this entity so that its id exists when getTargetId() is read
    // for the second collect call. internalRequiresPutTarget decides whether that save is needed.
    if (ntripProfile != null && ntripProfile.internalRequiresPutTarget()) {
      Cursor<NtripProfile> targetCursor = getRelationTargetCursor(NtripProfile.class);
      try {
        ntripProfile.internalPutTarget(targetCursor);
      } finally {
        // Closed in finally, so the target cursor is released even if storing the target throws.
        targetCursor.close();
      }
    }

    String nmea = entity.getNmea();
    // A null value travels with property id 0 and is left out of the record.
    int __id1 = nmea != null ? __ID_nmea : 0;
    String profileName = entity.getProfileName();
    int __id2 = profileName != null ? __ID_profileName : 0;
    String customFreqTx = entity.getCustomFreqTx();
    int __id3 = customFreqTx != null ? __ID_customFreqTx : 0;
    String customFreqRx = entity.getCustomFreqRx();
    int __id4 = customFreqRx != null ? __ID_customFreqRx : 0;

    // PUT_FLAG_FIRST opens the record. The two middle calls that follow use flags 0 and key 0.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, nmea, __id2, profileName, __id3, customFreqTx, __id4, customFreqRx);

    SettingType settingType = entity.getSettingType();
    int __id5 = settingType != null ? __ID_settingType : 0;
    RadioConfig.ChannelFrequency channelFrequencyTx = entity.getChannelFrequencyTx();
    int __id6 = channelFrequencyTx != null ? __ID_channelFrequencyTx : 0;
    RadioConfig.ChannelFrequency channelFrequencyRx = entity.getChannelFrequencyRx();
    int __id7 = channelFrequencyRx != null ? __ID_channelFrequencyRx : 0;
    RadioConfig.Protocol protocol = entity.getProtocol();
    int __id8 = protocol != null ? __ID_protocol : 0;
    RadioConfig.PowerLevel powerLevel = entity.getPowerLevel();
    int __id9 = powerLevel != null ? __ID_powerLevel : 0;

    // Slot order is three strings and a byte array (all unused here), three longs, three ints, a
    // float and a double. The longs carry the relation id, settingType and channelFrequencyTx. The
    // ints carry channelFrequencyRx, protocol and powerLevel, and the double carries lat. The
    // relation id is sent with its real property id even when no null check applies.
    collect313311(cursor, 0, 0,
        0, null, 0, null, 0, null, 0, null,
        __ID_ntripProfileId, entity.ntripProfile.getTargetId(), __id5, __id5 != 0 ? settingTypeConverter.convertToDatabaseValue(settingType) : 0, __id6,
        __id6 != 0 ? channelFrequencyTxConverter.convertToDatabaseValue(channelFrequencyTx) : 0, __id7, __id7 != 0 ? channelFrequencyRxConverter.convertToDatabaseValue(channelFrequencyRx) : 0, __id8, __id8 != 0 ? protocolConverter.convertToDatabaseValue(protocol) : 0,
        __id9, __id9 != 0 ? powerLevelConverter.convertToDatabaseValue(powerLevel) : 0, 0, 0, __ID_lat, entity.getLat());

    RadioConfig.FEC fec = entity.getFec();
    int __id10 = fec != null ? __ID_fec : 0;
    RadioConfig.Repeater repeater = entity.getRepeater();
    int __id11 = repeater != null ? __ID_repeater : 0;

    // fec and repeater fill the first two long slots, and isExternal fills the third as a number,
    // so true is stored as 1 and false as 0. lon takes the only double slot.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id10, __id10 != 0 ?
        fecConverter.convertToDatabaseValue(fec) : 0, __id11, __id11 != 0 ? repeaterConverter.convertToDatabaseValue(repeater) : 0, __ID_isExternal, entity.isExternal() ? 1 : 0, 0, 0,
        0, 0, 0, 0, 0, 0, __ID_lon, entity.getLon());

    // Only height is left, sent alone in the double slot of the completing call. This call also
    // passes the entity id and returns the id the store used.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_height, entity.getHeight());

    // Written back so the caller's object holds the stored id.
    entity.setId(__assignedId);
    // Done after the put, so the entity keeps a reference to the store this cursor writes for.
    attachEntity(entity);
    return __assignedId;
  }

  private void attachEntity(SettingProfile entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<SettingProfile> {
    @Override
    public Cursor<SettingProfile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SettingProfileCursor(tx, cursor, boxStore);
    }
  }
}
