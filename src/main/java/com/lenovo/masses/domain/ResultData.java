/*
 * Holds three String values with pass-through accessors. Because Data is a String, any structured
 * payload stays as unparsed text for the caller to decode.
 */
package com.lenovo.masses.domain;

public class ResultData {
    private String HasError;
    private String ErrorMessage;
    private String Data;

    public String getHasError() {
        return HasError;
    }

    public void setHasError(String HasError) {
        this.HasError = HasError;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
