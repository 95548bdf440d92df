// The starter service; nothing of it is used beyond the field type.
package com.evrato.pegmaster;

public class starter {
}
