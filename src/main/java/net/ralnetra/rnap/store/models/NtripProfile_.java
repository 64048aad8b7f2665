/*
 * Holds the metadata ObjectBox needs for NtripProfile: its name, entity id, class, cursor factory,
 * id getter and one Property per field. Each Property carries an ordinal and the property id that
 * MyObjectBox assigns. The EntityInfo methods only return these static constants. The shared
 * __INSTANCE is the descriptor that MyObjectBox registers and that NtripProfileCursor passes to
 * its base class. Static fields initialize top to bottom, which makes their order matter.
 */
package net.ralnetra.rnap.store.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import net.ralnetra.connector.messages.rtcm.RTCMPort;
import net.ralnetra.rnap.store.converters.RtcmPortConverter;

/**
 * Properties for entity "NtripProfile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class NtripProfile_ implements EntityInfo<NtripProfile> {

  // Leading underscores for static constants to avoid possible conflicts with property names.

  public static final String __ENTITY_NAME = "NtripProfile";

  /**
   * Must equal the entity id 3 given to NtripProfile in MyObjectBox.
   */
  public static final int __ENTITY_ID = 3;

  public static final Class<NtripProfile> __ENTITY_CLASS = NtripProfile.class;

  public static final String __DB_NAME = "NtripProfile";

  public static final CursorFactory<NtripProfile> __CURSOR_FACTORY = new NtripProfileCursor.Factory();

  static final NtripProfileIdGetter __ID_GETTER = new NtripProfileIdGetter();

  /**
   * Declared before the Property fields because each of them takes __INSTANCE as its owner. Placed
   * below them, it would still be null when they are built.
   */
  public static final NtripProfile_ __INSTANCE = new NtripProfile_();

  /**
   * The arguments are owner, ordinal, property id, Java type and name. true marks this as the id
   * property, and the last string is its database name.
   */
  public static final Property<NtripProfile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<NtripProfile> profileName = new Property<>(__INSTANCE, 1, 2, String.class, "profileName");

  public static final Property<NtripProfile> ip = new Property<>(__INSTANCE, 2, 3, String.class, "ip");

  public static final Property<NtripProfile> port = new Property<>(__INSTANCE, 3, 4, String.class, "port");

  public static final Property<NtripProfile> user = new Property<>(__INSTANCE, 4, 5, String.class, "user");

  public static final Property<NtripProfile> pass = new Property<>(__INSTANCE, 5, 6, String.class, "pass");

  public static final Property<NtripProfile> gga = new Property<>(__INSTANCE, 6, 7, String.class, "gga");

  public static final Property<NtripProfile> mountPoint = new Property<>(__INSTANCE, 7, 8, String.class, "mountPoint");

  /**
   * The stored type is int, while the entity field is an RTCMPort. RtcmPortConverter translates
   * between them, and NtripProfileCursor uses the same converter class when putting.
   */
  public static final Property<NtripProfile> rtcmPort = new Property<>(__INSTANCE, 8, 9, int.class, "rtcmPort", false, "rtcmPort",
      RtcmPortConverter.class, RTCMPort.class);

  /**
   * Kept in ordinal order, 0 to 8, so each Property's ordinal equals its index in this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<NtripProfile>[] __ALL_PROPERTIES = new Property[]{
      id,
      profileName,
      ip,
      port,
      user,
      pass,
      gga,
      mountPoint,
      rtcmPort
  };

  public static final Property<NtripProfile> __ID_PROPERTY = id;

  @Override
  @SuppressWarnings("unchecked")
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<NtripProfile> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<NtripProfile>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<NtripProfile> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<NtripProfile> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<NtripProfile> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through the entity's getter. NtripProfileCursor.getId uses this same instance
   * through __ID_GETTER.
   */
  static final class NtripProfileIdGetter implements IdGetter<NtripProfile> {
    @Override
    public long getId(NtripProfile object) {
      return object.getId();
    }
  }
}
