/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.dorrivik.lifeinall.event

class EventReleaseDialogHide {
}
