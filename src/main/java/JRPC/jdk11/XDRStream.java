/*
 * Declares an XDR stream type that pairs a byte buffer and an allocation size with separate input
 * and output positions. It offers raw byte put and get routines, buffer access, and encode/decode
 * pairs for int, long, short, char, boolean, opaque data, float, double and strings. In the shown
 * code, every constructor and every method body throws java.lang.Error with a fixed message, so no
 * call returns normally and no constructor yields an instance. Because Error is unchecked, no
 * signature declares it, and callers that catch only Exception will not intercept it.
 */
package JRPC.jdk11;

/*
 * XDR (eXternal Data Representation) Stream
 *
 * Class:       XDRStream
 * Extends:     java.lang.Object
 * Uses:        -
 *
 * Description:
 *
 * The XDRStream class is an elementary class to implement
 * the XDR standard (Sun's eXternal Data Representation).
 *
 */

public
class XDRStream
{
	/* Given variables */
	protected byte[]        buffer;         /* buffer                       */
	/**
	 * Being protected, buffer and alloc_size are visible to subclasses and to other classes in
	 * package JRPC.jdk11, not only to this class.
	 */
	protected int           alloc_size;             /* allocated buffer-size        */

	/* Internal variables */
	protected int           in;                     /* input point                  */
	/**
	 * The in and out positions are distinct int fields; as fields they hold the Java default of
	 * zero before any constructor body runs, and each constructor here throws before assigning
	 * them.
	 */
	protected int           out;            /* output point                 */

	/*****************/
	/* Constructions */
	/*****************/

	public              XDRStream       ()
	{ throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n"); }

	/**
	 * Takes an existing array and a length, and throws Error at once, so neither argument is
	 * inspected; a null b or a length larger than b gives the same Error rather than
	 * NullPointerException or an index exception.
	 */
	public              XDRStream       (final     byte[]          b,
			final     int             length)
	{ throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n"); }

	/**
	 * Takes an allocation size and throws Error before any allocation, so zero or negative values
	 * such as -1 end in the same Error instead of NegativeArraySizeException.
	 */
	public              XDRStream       (final     int     alloc)
	{ throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n"); }

	/****************/
	/* Put-routines */
	/****************/

	public void      put_byte        (final     byte    b)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Takes an array and a count n; the body throws Error whether or not n fits within b's length,
	 * so no partial copy into the buffer can happen.
	 */
	public void      put_bytes       (final     byte[]  b,
			final     int             n)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/****************
	 * Get-routines *
	 ****************/

	public byte      get_byte        ()
	{ throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n"); }

	/**
	 * Declared to return n bytes as a new array; the body throws before any array is built, so
	 * callers never receive null or a short array from it.
	 */
	public byte[]    get_bytes       (final     int     n)
	{ throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n"); }

	/*************************
	 * Message Stream Access *
	 *************************/

	public   int   get_length      ()
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Declared to expose the buffer contents; it throws Error, so no reference to the internal
	 * array escapes through this method.
	 */
	public  byte[]  get_data        ()
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Throws Error, so the in and out positions are never rewound through this call.
	 */
	public  void           reset   ()
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Throws Error before writing anything, so it produces no partial output.
	 */
	public  void            dump   ()
	{ throw new Error("Unresolved compilation problem: \n"); }

	/******************/
	/* XDR Conversion */
	/******************/

	/* int */

	public void      xdr_encode_int  (final     int     x)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Decoding counterpart of xdr_encode_int above; like it, the body throws Error and returns no
	 * int.
	 */
	public int       xdr_decode_int  ()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n"); }

	/* long */

	public void      xdr_encode_long (final     long     x)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * The long pair uses Java's 64-bit long; both the encode and decode bodies throw Error, so no
	 * value crosses the buffer.
	 */
	public long      xdr_decode_long ()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n"); }

	/* short */

	public void      xdr_encode_short(final    short    x)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Returns short, but the body throws Error, so no narrowing of a wider decoded value takes
	 * place.
	 */
	public short     xdr_decode_short()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n"); }

	/* char */

	public void     xdr_encode_char  (final    char     x)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Returns char, a 16-bit unsigned type in Java; the body throws Error before producing one.
	 */
	public char     xdr_decode_char  ()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n"); }

	/* boolean */

	public void     xdr_encode_boolean(final  boolean   x)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Decoding counterpart of xdr_encode_boolean; it throws Error, so neither true nor false is
	 * ever returned.
	 */
	public boolean  xdr_decode_boolean()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n"); }

	/* opaque */

	public void     xdr_encode_opaque(final byte[]  data,
			final     int     n)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Takes an explicit byte count n; a call such as xdr_decode_opaque(4) binds here rather than
	 * to the no-argument overload, and both throw Error.
	 */
	public byte[]   xdr_decode_opaque(final  int     n)
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n"); }

	/**
	 * Single-argument overload: xdr_encode_opaque(arr) resolves here, while xdr_encode_opaque(arr,
	 * 4) resolves to the two-argument form above; both throw Error.
	 */
	public void     xdr_encode_opaque(final byte[] data)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * No-argument overload, chosen when the caller supplies no count; it throws Error like the
	 * counted form.
	 */
	public byte[]   xdr_decode_opaque()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n"); }

	/* float */

	public void     xdr_encode_float (final    float    data)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Returns float; the body throws Error, so no bit pattern is ever converted back to a float.
	 */
	public float    xdr_decode_float ()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n"); }

	/* double */

	public void     xdr_encode_double(final   double    data)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Returns double; it throws Error before reading, so the stream positions stay as they were.
	 */
	public double   xdr_decode_double()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n"); }

	/* string */

	private  void       xdr_encode_string(final byte[]  b,
			final     int     n)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * Takes a length n; xdr_decode_string(8) binds here, and xdr_decode_string() binds to the
	 * no-argument overload below.
	 */
	public String   xdr_decode_string(final  int     n)
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n"); }

	/**
	 * Outside this class only this String overload is reachable, because the (byte[], int)
	 * overload is private; any call with a String argument binds here and throws Error.
	 */
	public void     xdr_encode_string(final   String    s)
	{ throw new Error("Unresolved compilation problem: \n"); }

	/**
	 * No-argument string decoder; like every other method in the class, it throws Error instead of
	 * returning a String.
	 */
	public String   xdr_decode_string()
	{ throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n"); }
}
