/*
 * Picks the HTTP method that a request is sent with.
 */
package com.gy.mbaselibrary.net;

//请求方式
public enum NetType {
    GET, POST, PUT, DELETE
}
