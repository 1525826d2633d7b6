/*
 * Builds a Unix-style credential. The public constructors stamp the current time in seconds and
 * pack timestamp, host name, uid, gid and group list into the inherited payload. Decoding reverses
 * this, filling the fields rather than the payload.
 */
package JRPC;

public class AuthUnix extends Auth {
    
    
    public AuthUnix () {
    
    
    }
    
    
    public AuthUnix (String systemName, int uid, int gid, int[] gids) {
      setTimeStamp();

	mSystemName = systemName;
	mUid = uid;
	mGid = gid;
	mGids = gids;

	flavor = 1;
	// Must come after the fields are set, since getByteBuffer reads them all, and mGids must be
	// non-null.
	stuff = getByteBuffer ();
    }
    
    
    protected AuthUnix (byte flavor) {
	this.flavor = flavor;
    }
    
    
    public AuthUnix (String systemName, int uid, int gid) {
	this (systemName, uid, gid, new int[0]);
    }
    
    
    private void setTimeStamp () {
	mTimeStamp = (int) (System.currentTimeMillis() / 1000L);
    }
    
    
    private byte[] getByteBuffer () {
	XDRStream xdrs = new XDRStream ();

	xdrs.xdr_encode_int (mTimeStamp);
	xdrs.xdr_encode_string (mSystemName);

	xdrs.xdr_encode_int (mUid);
	xdrs.xdr_encode_int (mGid);

	xdrs.xdr_encode_int (mGids.length);
	for (int i = 0; i < mGids.length; i++)
	    xdrs.xdr_encode_int (mGids[i]);

	return xdrs.get_data();
    }
    
    
    protected void xdr_decode_remains (XDRStream xdrs) throws RPCError {

	// Reads the payload length prefix, which is stored but not checked against the bytes that
	// follow.
	len = xdrs.xdr_decode_int ();
	mTimeStamp = xdrs.xdr_decode_int ();
	mSystemName = xdrs.xdr_decode_string ();

	mUid = xdrs.xdr_decode_int ();
	mGid = xdrs.xdr_decode_int ();

	int count = xdrs.xdr_decode_int ();
	if (count < 0)
	    throw new RPCError ("Invalid group count");
	// Starts at most 16 long and doubles only as ints actually arrive, so a huge count cannot
	// force one large allocation up front. For example, count 40 grows the array 16, 32, 40.
	int[] gids = new int[Math.min (count, 16)];
	for (int i = 0; i < count; i++) {
	    if (i == gids.length)
		gids = java.util.Arrays.copyOf (gids,
			(int) Math.min (count, 2L * gids.length));
	    gids[i] = xdrs.xdr_decode_int ();
	}
	mGids = gids;
    }
    
    
    private int len = 0;
    private int mTimeStamp = 0;
    private String mSystemName = null;
    private int mUid = 0;
    private int mGid = 0;
    private int[] mGids;
    private int mask = 0xff;
    
}
