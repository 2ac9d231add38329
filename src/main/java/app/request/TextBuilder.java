package app.request;

public class TextBuilder {

	/**
	 * Returns a builder already holding text; a null text is appended as "null".
	 */
	public static StringBuilder create(String text) {
		return new StringBuilder().append(text);
	}
}
