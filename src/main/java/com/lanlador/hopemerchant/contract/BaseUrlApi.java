/*
 * Interface with no methods; BaseUrlRepository implements it.
 */
package com.lanlador.hopemerchant.contract;

public interface BaseUrlApi {
}
