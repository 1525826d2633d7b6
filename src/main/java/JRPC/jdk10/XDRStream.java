/*
 * Declares a byte-array stream with an int size field and two int positions, plus paired encode
 * and decode methods for Java primitives, opaque byte arrays and Strings, and raw byte put and get
 * calls. Each body is a single throw of java.lang.Error, so no constructor yields an object and no
 * method returns. Error is not a subclass of Exception, so a caller that catches Exception or any
 * checked type will not stop it; only catch (Error) or catch (Throwable) does. The fields are
 * protected, so subclasses and classes in JRPC.jdk10 can reach them directly.
 */
package JRPC.jdk10;

// Compiled with unresolved compilation problems: every constructor and method throws an Error.
public class XDRStream {

    //  contains current encoded data
    protected byte[] buffer;
    //  current size of the buffer
    protected int alloc_size;

    //  in/out pointers in the buffer
    protected int in;
    protected int out;

    /**
     * A subclass constructor that calls super() with no arguments, or has no explicit super call,
     * lands here and throws before its own body runs.
     */
    public XDRStream() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }

    /**
     * Throws before b or length is read. A null array, or a length larger than b.length, gives the
     * same Error as valid input.
     */
    public XDRStream(byte [] b, int length) {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }

    /**
     * Throws whatever alloc is, including zero or a negative number, so no array of that size is
     * ever created.
     */
    public XDRStream(int alloc) {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }


    /**
     * Throws before touching buffer, alloc_size, in or out, so a failed call leaves all four
     * fields as they were and there is no partial write to undo.
     */
    public void put_byte(byte b) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * n is never compared with b.length, because the throw comes first. For example, n = 10 with a
     * 4-byte array gives the same Error as n = 4.
     */
    public void put_bytes(byte[] b, int n) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * The Error comes before any field is read, so an empty stream and a full one give the same
     * result, and no byte value is ever produced.
     */
    public byte get_byte() {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n");
    }

    /**
     * Zero or negative n yields the Error, not an empty array.
     */
    public byte[] get_bytes(int n) {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n");
    }



    /**
     * A caller that uses this result as an array size or loop bound never receives a value to use.
     */
    public int get_length() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * No array is returned, so whether the caller would get buffer itself or a copy of it cannot
     * arise.
     */
    public byte[] get_data() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * No field is cleared, so calling reset between messages does not return the positions to
     * zero.
     */
    public void reset() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Writes nothing to any output before throwing.
     */
    public void dump() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Each encode and decode pair below has the same shape: the encoder takes a value and returns
     * void, and the decoder takes nothing and returns that type. For example, a round trip of 42
     * through xdr_encode_int and then xdr_decode_int stops at the encode call with an Error.
     */
    public void xdr_encode_int(int x) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int xdr_decode_int() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_int\n");
    }

    /**
     * A long argument such as Long.MAX_VALUE is never split into bytes; the call throws first.
     */
    public void xdr_encode_long(long x) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public long xdr_decode_long() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_long\n");
    }

    /**
     * A short and a char are 16-bit Java types, yet both pairs throw identically, so a wider or
     * narrower encoding never comes into play.
     */
    public void xdr_encode_short(short x) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public short xdr_decode_short() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_short\n");
    }

    public void xdr_encode_char(char x) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public char xdr_decode_char() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_char\n");
    }

    /**
     * true and false give the same outcome.
     */
    public void xdr_encode_boolean(boolean x) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean xdr_decode_boolean() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_boolean\n");
    }

    /**
     * The overload that takes n and the overload without it behave the same, so choosing one over
     * the other does not change behaviour. A null data array is not dereferenced.
     */
    public void xdr_encode_opaque(byte[] data, int n){
        throw new Error("Unresolved compilation problem: \n");
    }

    public byte[] xdr_decode_opaque(int n){
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n");
    }

    public void xdr_encode_opaque(byte[] data){
        throw new Error("Unresolved compilation problem: \n");
    }

    public byte[] xdr_decode_opaque() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_opaque\n");
    }

    /**
     * NaN and the infinities give the same Error as any ordinary float.
     */
    public void xdr_encode_float(float data) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public float xdr_decode_float() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_float\n");
    }

    public void xdr_encode_double(double data) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public double xdr_decode_double() {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_double\n");
    }

    /**
     * A null s, or an n shorter than s.length(), makes no difference, since s is never read.
     */
    public void xdr_encode_string(String s, int n) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public String xdr_decode_string(int n) {
        throw new Error("Unresolved compilation problem: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n");
    }

    public void xdr_encode_string(String s) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Like every method here it throws, so a decode loop that stops on an empty string never
     * finishes normally.
     */
    public String xdr_decode_string() {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method xdr_decode_string\n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }

}
