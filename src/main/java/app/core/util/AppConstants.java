/*
 * Holds fixed values in private static fields that are reachable only through getters on one
 * Companion instance, so callers write AppConstants.companionObject.getX(). The preference keys
 * name int, float and boolean entries in a single preferences file. The font paths are resolved
 * inside the app's assets, as Typeface.createFromAsset expects.
 */
package app.core.util;

/**
 * Font asset paths and SharedPreferences names and keys shared by BaseActivity and BaseFragment,
 * read through the static companionObject instance.
 */
public final class AppConstants {
	/**
	 * The only Companion instance; its constructor is private, so all access goes through this
	 * field.
	 */
	public static final AppConstants.Companion companionObject = new AppConstants.Companion();

	private static final int hadithNumberOffset = 2564;

	private static final String fontMehrNastliq = "fonts/mehr_nastaliq.ttf";

	private static final String fontPencilNafees = "fonts/pencil_nafees.ttf";

	private static final String fontIslamicFontNew = "fonts/IslamicFontnew.ttf";

	private static final String keyMaterial = "YOUR_SECRET_KEY";

	private static final String prefName = "SettingPref";

	private static final String keyFontSizeInt = "key_font_size";

	private static final String keyFontStyleInt = "key_font_style";

	private static final String keyTextAlignmentInt = "key_text_alignment";

	/**
	 * Read with getFloat, while the font size, style and alignment keys are read with getInt.
	 */
	private static final String keyLineSpacing = "key_line_spacing";

	private static final String keyHadithOfTheDay = "key_hadith_of_the_day";

	public static final class Companion {
		private Companion()
		{
		}

		public final int getHadithNumberOffset()
		{
			return AppConstants.hadithNumberOffset;
		}

		public final String getMehrFontPath()
		{
			return AppConstants.fontMehrNastliq;
		}

		public final String getPencilFontPath() {
			return AppConstants.fontPencilNafees;
		}

		public final String getIslamicFontPath() {
			return AppConstants.fontIslamicFontNew;
		}

		public final String getKeyMaterial() {
			return AppConstants.keyMaterial;
		}

		public final String getSettingsPrefName() {
			return AppConstants.prefName;
		}

		public final String getFontSizeKey() {
			return AppConstants.keyFontSizeInt;
		}

		public final String getFontStyleKey() {
			return AppConstants.keyFontStyleInt;
		}

		public final String getTextAlignmentKey() {
			return AppConstants.keyTextAlignmentInt;
		}

		public final String getLineSpacingKey() {
			return AppConstants.keyLineSpacing;
		}

		public final String getHadithOfTheDayKey() {
			return AppConstants.keyHadithOfTheDay;
		}
	}
}
