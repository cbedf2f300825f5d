/*
 * Empty marker interface that declares no methods or constants.
 */
package com.dravator.ydrm.im.attachment;

public interface AttachmentMarker {
}
