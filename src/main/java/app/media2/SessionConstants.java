package app.media2;

public final class SessionConstants
{

	/**
	 * No initializer, so it is null until something assigns it.
	 */
	public static String tag;

}
