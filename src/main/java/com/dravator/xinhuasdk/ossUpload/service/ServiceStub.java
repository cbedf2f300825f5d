/*
 * Empty public class with no fields or methods of its own.
 */
package com.dravator.xinhuasdk.ossUpload.service;

public class ServiceStub {
}
