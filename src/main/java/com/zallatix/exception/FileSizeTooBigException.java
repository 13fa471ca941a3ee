/*
 * Checked exception with no members of its own, so callers must declare or catch it.
 */
package com.zallatix.exception;

public class FileSizeTooBigException extends Exception {
}
