/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvibex.utils;

@SuppressWarnings("unused")
public final class ShareConstants {

}
