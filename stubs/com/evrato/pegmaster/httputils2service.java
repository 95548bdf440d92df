// Stand-in for the B4X library module httputils2service: only a field type here.
package com.evrato.pegmaster;

public class httputils2service {
}
