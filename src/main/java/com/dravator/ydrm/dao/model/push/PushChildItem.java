/*
 * Declares no fields, so serializing it records only its class and serialVersionUID.
 */
package com.dravator.ydrm.dao.model.push;

import java.io.Serializable;

/**
 * The link entity of a news-brief push (PushItem.connectionPushBO); nothing reads its fields.
 */
public class PushChildItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
