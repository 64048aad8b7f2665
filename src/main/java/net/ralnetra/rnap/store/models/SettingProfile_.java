/*
 * Describes the SettingProfile entity to the ObjectBox store: one Property per persisted field,
 * the id property, a to-one relation to NtripProfile, and the cursor factory and id getter the
 * store uses to read and write objects. The single shared __INSTANCE is passed into every Property
 * and into the relation. The store and query builders can therefore reach the same metadata
 * through the static fields or through the EntityInfo methods, which simply return those fields.
 * Static initialisers run top to bottom, so the order of the declarations below matters.
 */
package net.ralnetra.rnap.store.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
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
 * Properties for entity "SettingProfile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SettingProfile_ implements EntityInfo<SettingProfile> {

    // region Internal API
    public final static String __DB_NAME = "SettingProfile";

    /**
     * Must equal the value returned by getEntityId, which repeats the literal 4 instead of reading
     * this field.
     */
    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "SettingProfile";

    public final static Class<SettingProfile> __ENTITY_CLASS = SettingProfile.class;

    public final static CursorFactory<SettingProfile> __CURSOR_FACTORY = new SettingProfileCursor.Factory();
    static final SettingProfileIdGetter __ID_GETTER = new SettingProfileIdGetter();

    /**
     * Declared before the properties because each Property constructor receives it; if it were
     * moved below them, those constructors would see null.
     */
    public static final SettingProfile_ __INSTANCE = new SettingProfile_();

    /**
     * Arguments are the entity, the ordinal (position in __ALL_PROPERTIES), the property id in the
     * entity model, the Java type and the name, with true marking this as the id property.
     * Ordinals run 0 to 16 in array order while model ids do not, e.g. lat has ordinal 2 but id 13
     * and no property uses id 5, so neither number should be renumbered.
     */
    public static final Property<SettingProfile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SettingProfile> isExternal = new Property<>(__INSTANCE, 1, 2, boolean.class, "isExternal");
    public static final Property<SettingProfile> lat = new Property<>(__INSTANCE, 2, 13, double.class, "lat");
    public static final Property<SettingProfile> lon = new Property<>(__INSTANCE, 3, 14, double.class, "lon");
    public static final Property<SettingProfile> height = new Property<>(__INSTANCE, 4, 15, double.class, "height");
    public static final Property<SettingProfile> nmea = new Property<>(__INSTANCE, 5, 3, String.class, "nmea");
    public static final Property<SettingProfile> profileName = new Property<>(__INSTANCE, 6, 4, String.class, "profileName");
    /**
     * Stored as an int column and mapped to SettingType through SettingTypeConverter; the radio
     * settings below follow the same pattern with their own converter and RadioConfig type.
     */
    public static final Property<SettingProfile> settingType = new Property<>(__INSTANCE, 7, 16, int.class, "settingType", false, "settingType", SettingTypeConverter.class, SettingType.class);
    /**
     * TX and RX use the same ChannelFrequencyConverter but are kept in separate columns.
     */
    public static final Property<SettingProfile> channelFrequencyTx = new Property<>(__INSTANCE, 8, 17, int.class, "channelFrequencyTx", false, "channelFrequencyTx", ChannelFrequencyConverter.class, RadioConfig.ChannelFrequency.class);
    public static final Property<SettingProfile> channelFrequencyRx = new Property<>(__INSTANCE, 9, 18, int.class, "channelFrequencyRx", false, "channelFrequencyRx", ChannelFrequencyConverter.class, RadioConfig.ChannelFrequency.class);
    /**
     * Free-text frequency strings stored next to the enum-typed channel frequencies above.
     */
    public static final Property<SettingProfile> customFreqTx = new Property<>(__INSTANCE, 10, 6, String.class, "customFreqTx");
    public static final Property<SettingProfile> customFreqRx = new Property<>(__INSTANCE, 11, 7, String.class, "customFreqRx");
    public static final Property<SettingProfile> protocol = new Property<>(__INSTANCE, 12, 8, int.class, "protocol", false, "protocol", ProtocolConverter.class, RadioConfig.Protocol.class);
    public static final Property<SettingProfile> powerLevel = new Property<>(__INSTANCE, 13, 9, int.class, "powerLevel", false, "powerLevel", PowerLevelConverter.class, RadioConfig.PowerLevel.class);
    public static final Property<SettingProfile> fec = new Property<>(__INSTANCE, 14, 10, int.class, "fec", false, "fec", FecConverter.class, RadioConfig.FEC.class);
    public static final Property<SettingProfile> repeater = new Property<>(__INSTANCE, 15, 11, int.class, "repeater", false, "repeater", RepeaterConverter.class, RadioConfig.Repeater.class);
    /**
     * Holds the target id read by the ntripProfile relation declared below.
     */
    public static final Property<SettingProfile> ntripProfileId = new Property<>(__INSTANCE, 16, 12, long.class, "ntripProfileId", true);

    /**
     * Index i must hold the property whose ordinal argument is i, so adding or reordering entries
     * means updating those ordinals too.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SettingProfile>[] __ALL_PROPERTIES = new Property[]{
            id,
            isExternal,
            lat,
            lon,
            height,
            nmea,
            profileName,
            settingType,
            channelFrequencyTx,
            channelFrequencyRx,
            customFreqTx,
            customFreqRx,
            protocol,
            powerLevel,
            fec,
            repeater,
            ntripProfileId
    };

    public static final Property<SettingProfile> __ID_PROPERTY = id;

    /**
     * Ties the ntripProfileId column to NtripProfile_.__INSTANCE; the getter hands the store the
     * entity's ntripProfile ToOne field so it can resolve or update the link. It is declared after
     * ntripProfileId so that field is already set here.
     */
    public static final RelationInfo<SettingProfile, NtripProfile> ntripProfile = new RelationInfo<>(__INSTANCE, NtripProfile_.__INSTANCE,
            ntripProfileId, new ToOneGetter<SettingProfile, NtripProfile>() {
        @Override
        public ToOne<NtripProfile> getToOne(SettingProfile entity) {
            return entity.ntripProfile;
        }
    });

    /**
     * Lets the store read an object's id by calling getId directly.
     */
    static final class SettingProfileIdGetter implements IdGetter<SettingProfile> {
        @Override
        public long getId(SettingProfile object) {
            return object.getId();
        }
    }
    // endregion

    @Override
    public String getDbName() {
        // Same literal as __DB_NAME; changing one without the other makes them disagree.
        return "SettingProfile";
    }

    @Override
    public Property<SettingProfile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SettingProfile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SettingProfile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SettingProfile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getEntityName() {
        return "SettingProfile";
    }

    @Override
    public Class<SettingProfile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID; keep both at the same value.
        return 4;
    }

}
