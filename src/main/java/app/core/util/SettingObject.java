/*
 * Holds display settings read from preferences: the two constructor values are final, while
 * typeface, textAlignment and lineSpacing are filled in afterwards by the base classes.
 */
package app.core.util;

import android.graphics.Typeface;

public final class SettingObject {
	public final boolean hadithOfTheDay;
	public final int fontSize;
	public Typeface typeface;
	public  int textAlignment;
	public  float lineSpacing;

	/**
	 * Starts with alignment 2, line spacing 1.0 and no typeface; the base classes then overwrite
	 * alignment and spacing.
	 */
	public SettingObject(boolean hadithOfTheDay, int fontSize)
	{
		this.hadithOfTheDay = hadithOfTheDay;
		this.fontSize = fontSize;
		this.textAlignment = 2;
		this.lineSpacing = 1.0F;
	}

	public final float getLineSpacing()
	{
		return this.lineSpacing;
	}
	public final int getTextAlignment()
	{
		return this.textAlignment;
	}


	/**
	 * Equality and hashCode use only hadithOfTheDay and fontSize, so objects that differ only in
	 * typeface, alignment or spacing compare equal; for example, true and 14 hash to 1*31+14 = 45.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof SettingObject) {
				SettingObject that = (SettingObject)other;
				if (this.hadithOfTheDay == that.hadithOfTheDay) {
					if (this.fontSize == that.fontSize) {
						return true;
					}
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public  int hashCode()
	{
		return (this.hadithOfTheDay ? 1 : 0) * 31 + this.fontSize;
	}

	@Override
	public  String toString()
	{
		return "SettingObject(hadithOfTheDay=" + this.hadithOfTheDay + ", fontSize=" + this.fontSize + ")";
	}
}
