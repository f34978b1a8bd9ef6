/*
 * Declares folder records for the view, an auth update that takes an id, an opt string and a
 * position, and folder creation. Creation uses a preCreateFolder request and a checkCreateFolder
 * callback with an AddFileCheckBean. It also has createFolder with name, start, end and flag, and
 * a createFolderSuccess callback.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean

interface MyWorkContract {
    interface IView : BaseContractView {
        fun setMyFolderList(records: List<WorksBean.A>)

        fun updateAuthSuccess(p: Int, opt: String)

        fun checkCreateFolder(data: AddFileCheckBean)
        fun createFolderSuccess()

    }

    interface IPresenter {
        fun myFolder()

        fun updateAuth(id: String?, opt: String, position: Int)

        fun preCreateFolder()
        fun createFolder(name: String, start: String, end: String, flag: String)

    }

}
