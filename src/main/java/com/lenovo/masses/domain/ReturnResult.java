/*
 * Combines outer fields (HasError, ErrorMessage, Data) and inner fields (RET_CODE, RET_INFO) in
 * one class. Data is itself a ReturnResult, so inner values can sit one level down and are read as
 * getData().getRET_CODE(). getData returns null until setData is called, so that chained read
 * throws NullPointerException when Data is unset.
 */
package com.lenovo.masses.domain;

public class ReturnResult {
    /// <summary>
/// 信息码
/// </summary>
private String RET_CODE ;

/// <summary>
/// 提示信息，如果RET_CODE = 0，HIS函数执行异常 提示信息。
/// </summary>
private String RET_INFO ;

    public String getHasError() {
        return HasError;
    }

    public void setHasError(String hasError) {
        HasError = hasError;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public ReturnResult getData() {
        return Data;
    }

    public void setData(ReturnResult data) {
        Data = data;
    }

    /// <summary>
/// 1 接口调用异常，0 成功
/// </summary>
private String HasError ;
    /// <summary>
/// 错误提示
/// </summary>
private String ErrorMessage ;
    /// <summary>
/// 返回内容
/// </summary>
private ReturnResult Data ;

    public String getRET_INFO() {
        return RET_INFO;
    }

    public void setRET_INFO(String RET_INFO) {
        this.RET_INFO = RET_INFO;
    }

    public String getRET_CODE() {
        return RET_CODE;
    }

    public void setRET_CODE(String RET_CODE) {
        this.RET_CODE = RET_CODE;
    }
}
