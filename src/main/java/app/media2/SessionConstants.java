package app.media2;

public final class SessionConstants
{

	/**
	 * No initializer, so it is null until something assigns it.
	 */
	public static String tag;

	/** The NAT64 prefix (RFC 6052) peer connections translate IPv4 candidates with on IPv6-only networks. */
	public static final String XLAT_PREFIX = "64:ff9b::/96";

}
