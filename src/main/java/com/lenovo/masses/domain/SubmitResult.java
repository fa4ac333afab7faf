/*
 * Holds the same RET_CODE and RET_INFO pair as ReturnResult, but on its own, with no outer fields
 * and no nested Data. Values are stored and returned unchanged.
 */
package com.lenovo.masses.domain;

public class SubmitResult {
    /// <summary>
/// 信息码
/// </summary>
private String RET_CODE ;

/// <summary>
/// 提示信息，如果RET_CODE = 0，HIS函数执行异常 提示信息。
/// </summary>
private String RET_INFO ;

    public String getRET_CODE() {
        return RET_CODE;
    }

    public void setRET_CODE(String RET_CODE) {
        this.RET_CODE = RET_CODE;
    }

    public String getRET_INFO() {
        return RET_INFO;
    }

    public void setRET_INFO(String RET_INFO) {
        this.RET_INFO = RET_INFO;
    }
}
