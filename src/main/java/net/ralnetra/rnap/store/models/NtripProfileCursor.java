/*
 * Writes an NtripProfile into the ObjectBox store through native collect calls. put() reads each
 * field from the entity and sends the values in two batches. The first, flagged PUT_FLAG_FIRST,
 * carries four strings. The second carries the other three strings and the converted rtcmPort, is
 * flagged PUT_FLAG_COMPLETE, and returns the id the store used, which is written back to the
 * entity. Property ids are read from NtripProfile_ when this class loads.
 */
package net.ralnetra.rnap.store.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import net.ralnetra.connector.messages.rtcm.RTCMPort;
import net.ralnetra.rnap.store.converters.RtcmPortConverter;

/**
 * Cursor for NtripProfile.
 */
public final class NtripProfileCursor extends Cursor<NtripProfile> {

  private static final NtripProfile_.NtripProfileIdGetter ID_GETTER = NtripProfile_.__ID_GETTER;

  private final static int __ID_profileName = NtripProfile_.profileName.id;

  private final static int __ID_ip = NtripProfile_.ip.id;

  private final static int __ID_port = NtripProfile_.port.id;

  private final static int __ID_user = NtripProfile_.user.id;

  private final static int __ID_pass = NtripProfile_.pass.id;

  private final static int __ID_gga = NtripProfile_.gga.id;

  private final static int __ID_mountPoint = NtripProfile_.mountPoint.id;

  private final static int __ID_rtcmPort = NtripProfile_.rtcmPort.id;
  /**
   * One converter per cursor, reused for every put on it.
   */
  private final RtcmPortConverter rtcmPortConverter = new RtcmPortConverter();

  public NtripProfileCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, NtripProfile_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(NtripProfile entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(NtripProfile entity) {
    String profileName = entity.getProfileName();
    // A null field is sent with property id 0 instead of its real id. The store skips it, so the
    // value stays absent instead of being written as empty.
    int __id1 = profileName != null ? __ID_profileName : 0;
    String ip = entity.getIp();
    int __id2 = ip != null ? __ID_ip : 0;
    String port = entity.getPort();
    int __id3 = port != null ? __ID_port : 0;
    String user = entity.getUser();
    int __id4 = user != null ? __ID_user : 0;

    // The first batch passes key 0. The entity id is given only on the completing call.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, profileName, __id2, ip, __id3, port, __id4, user);

    String pass = entity.getPass();
    int __id5 = pass != null ? __ID_pass : 0;
    String gga = entity.getGga();
    int __id6 = gga != null ? __ID_gga : 0;
    String mountPoint = entity.getMountPoint();
    int __id7 = mountPoint != null ? __ID_mountPoint : 0;
    RTCMPort rtcmPort = entity.getRtcmPort();
    int __id8 = rtcmPort != null ? __ID_rtcmPort : 0;

    // Argument slots are positional: three strings, one unused byte-array slot, the converted
    // rtcmPort in the first long slot, then zeros for the other long, int, float and double slots.
    // The converter runs only when rtcmPort is non-null; otherwise both its id and its value are
    // 0.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __id5, pass, __id6, gga, __id7, mountPoint, 0, null, __id8, __id8 != 0 ? rtcmPortConverter.convertToDatabaseValue(rtcmPort) : 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);
    // The entity's id is replaced by the one the store returned, so an object put with id 0 comes
    // back holding its stored id.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<NtripProfile> {
    @Override
    public Cursor<NtripProfile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new NtripProfileCursor(tx, cursor, boxStore);
    }
  }
}
