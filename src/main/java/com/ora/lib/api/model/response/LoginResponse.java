/*
 * An empty type with no fields; BaseApplication holds one in loginResponse.
 */
package com.ora.lib.api.model.response;

public class LoginResponse {
}
