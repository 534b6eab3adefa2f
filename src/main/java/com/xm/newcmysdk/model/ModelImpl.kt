/*
 * Loads keyed configuration through the SmallProgramMain singleton and hands it to a listener as a
 * map of FusionData objects. loadFusionData registers a SmallProgramView callback, and
 * dataProcessing turns each received inner string map into entries of the shared dataMap, which
 * then goes to onSuccess. A missing-ID failure can trigger one retry under another applet id,
 * guarded by isRequestFailed.
 */
package com.xm.newcmysdk.model

import android.app.Activity
import com.xm.newcmysdk.bean.FusionData
import com.xm.smallprograminterface.Log
import com.xm.smallprograminterface.SmallProgramMain
import com.xm.smallprograminterface.view.SmallProgramView

class ModelImpl : FusionDataModel {
    /**
     * Shared by every load on this instance and never cleared. The listener receives this same map
     * object, so old entries stay until a matching key overwrites them.
     */
    private val dataMap = HashMap<String, FusionData>()
    /**
     * True until the first retry and never set back, so at most one fallback retry happens per
     * instance.
     */
    private var isRequestFailed = true
    private var TAG: String = "cmy_edlog"

    /**
     * 请求数据
     */
    override fun loadFusionData(activity: Activity, appletId: String, onLoadFusionDataListener: OnLoadFusionDataListener) {
        SmallProgramMain.getInstance().init(activity, appletId, false, object : SmallProgramView() {
            override fun addSmallProgram(programs: HashMap<Int, HashMap<String, String>>?, ids: ArrayList<Int>?, index: Int) {
                if (null != programs && programs.size > 0) {
                    Log.d(TAG, "参数：$programs")
                    dataProcessing(programs)
                    Log.d(TAG, "参数：$dataMap")

                    onLoadFusionDataListener.onSuccess(dataMap);
                } else {
                    // A null or empty result still reports success, with whatever dataMap already
                    // holds.
                    onLoadFusionDataListener.onSuccess(dataMap);
                }
            }

            override fun onPositioning(info: String?) {
                // A null info or the value "403" is dropped without notifying the listener.
                if (null != info && info != "403") {
                    onLoadFusionDataListener.onPositioning(info);
                }
            }

            override fun requestFailed(error: String?) {
                super.requestFailed(error)
                // Retry once with the default applet id when the given id is unknown
                if (error!!.contains("缺少对应ID") && isRequestFailed) {
                    isRequestFailed = false
                    loadFusionData(activity, "CMY", onLoadFusionDataListener)
                }else {
                    // Any other error, or a second missing-ID error after the retry, is reported
                    // with code -1.
                    onLoadFusionDataListener.requestFailed(-1, error)
                }
            }
        })
    }

    private fun dataProcessing(hashMap: HashMap<Int, HashMap<String, String>>) {
        // Only the first "ps" entry is taken
        var isContainsPS = true
        hashMap.values.forEach {
            val keyList = emptyList<String>()
            val valueList = emptyList<String>()
            // Such an entry gets empty a and v lists plus only its ac value, stored under the key
            // ps.
            if (isContainsPS && it.containsKey("keyName") && it["keyName"] == "ps") {
                val fusionData = FusionData(keyList, valueList)
                if (it.containsKey("ac")) {
                    fusionData.ac = "${it["ac"]}"
                }
                dataMap[it["keyName"]!!] = fusionData
                isContainsPS = false
            }

            // Each entry with cp replaces the previous cp record, so the last one in iteration
            // order wins.
            if (it.containsKey("cp")) {
                val fusionData = FusionData(keyList, valueList)
                fusionData.cp = "${it["cp"]}"
                dataMap["cp"] = fusionData
            }
            // An entry with v must also have a. Both are split on commas into parallel lists:
            // a="x,y" and v="1,2" give [x, y] and [1, 2]. Entries without v build nothing here.
            val fusionData = if (it["v"] != null) {
                FusionData(it["a"]!!.split(","), it["v"]!!.split(","))
            } else null
            if (it.containsKey("c") && null != fusionData) {
                fusionData.naId = it["c"]
            }
            if (it.containsKey("y") && null != fusionData) {
                fusionData.gdtId = it["y"]
            }
            if (it.containsKey("m") && null != fusionData) {
                fusionData.hlId = it["m"]
            }
            if (it.containsKey("ks") && null != fusionData) {
                fusionData.ksId = it["ks"]
            }
            if (it.containsKey("sm") && null != fusionData) {
                fusionData.smId = it["sm"]
            }
            if (it.containsKey("o") && null != fusionData) {
                fusionData.oppoId = it["o"]
            }
            // p is logged even when no FusionData was built, but it is stored only on one.
            if (it.containsKey("p")) {
                Log.d(TAG, "p参数：${it["p"]}")
                if (null != fusionData) {
                    fusionData.proportionalModeParameters = it["p"]!!.split(",")
                }
            }
            // This runs after the ps branch, so a ps entry that also has v ends up as this object,
            // without ac.
            if (null != fusionData && it.containsKey("keyName")) {
                dataMap[it["keyName"]!!] = fusionData
            }
        }

    }

}
