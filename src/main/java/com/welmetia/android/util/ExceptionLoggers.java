package com.welmetia.android.util;

import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;

/**
 * Turns a failure from a background stage into the text shown to the user.
 */
public final class ExceptionLoggers {
	private ExceptionLoggers() {}

	/**
	 * Wrappers added by futures are skipped; the message of the first real cause is returned, or its
	 * class name when it has none.
	 */
	public static String unwrapMessage(Throwable throwable) {
		Throwable t = throwable;
		while ((t instanceof CompletionException || t instanceof ExecutionException
				|| t instanceof java9.util.concurrent.CompletionException) && t.getCause() != null)
			t = t.getCause();
		String message = t.getMessage();
		return message != null && !message.isEmpty() ? message : t.getClass().getSimpleName();
	}
}
