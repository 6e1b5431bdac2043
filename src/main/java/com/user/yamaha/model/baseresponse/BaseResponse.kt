/*
 * Subclasses supply both values by overriding these two abstract properties.
 */
package com.user.yamaha.model.baseresponse;

/**
 * Common shape for API replies: a success flag plus a message.
 */
public abstract class BaseResponse {
    abstract val status: Boolean
    abstract val message: String
}
