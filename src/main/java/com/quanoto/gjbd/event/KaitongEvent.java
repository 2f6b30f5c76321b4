/*
 * Declares an empty class with no fields or methods, so instances carry nothing beyond their type.
 */
package com.quanoto.gjbd.event;

public class KaitongEvent {
}
