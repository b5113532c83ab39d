/*
 * Holds the card-landing screen's state: a cached CardDetailsResponse that callers set and read
 * back, a loading flag, and the applicant's form fields. applyForCard stores every field, then
 * passes them with the fixed stage value "final" to ApplyForCardTask.applyCardFull and returns
 * that task's LiveData for the caller to observe. The getters read back whatever the latest apply
 * call stored. loadLanding forwards the card type to CardLandingTask.loadCardLanding. Both tasks
 * are built on first use and kept for the ViewModel's lifetime.
 */
package com.seltafen.zenvovio.indusindcard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.indusindcard.apiTasks.CardLandingTask
import com.seltafen.zenvovio.response.CardDetailsResponse
import com.seltafen.zenvovio.task.ApplyForCardTask

class CardLandingViewModel : ViewModel() {

    /**
     * Stays null until setResponse is called, so getResponse can return null.
     */
    private var response: CardDetailsResponse? = null

    private val cardLandingTask: CardLandingTask by lazy {
        createCardLandingTask()
    }

    private val applyForCardTask: ApplyForCardTask by lazy {
        createApplyForCardTask()
    }

    private fun createApplyForCardTask() = ApplyForCardTask()
    private fun createCardLandingTask() = CardLandingTask()

    fun getResponse() = response

    fun setResponse(response: CardDetailsResponse?) {
        this.response = response
    }

    /**
     * Starts as true. It is exposed as mutable LiveData, so the screen can both observe it and
     * change it.
     */
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * These fields start empty and are filled only by applyForCard.
     */
    private var userName: String = ""
    private var mobile: String = ""
    private var pinCode: String = ""
    private var panNumber: String = ""
    private var monthIncome: String = ""
    private var existingIblCard: String = ""

    fun getIsLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun applyForCard(
        cardType: String,
        name: String,
        mobile: String,
        pinCode: String,
        panNumber: String,
        monthIncome: String,
        existingIblCard: String
    ): MutableLiveData<*> {
        // The fields are stored before the request is sent, so the getters already return the
        // submitted values while the request is still pending.
        this.userName = name
        this.mobile = mobile
        this.pinCode = pinCode
        this.panNumber = panNumber
        this.monthIncome = monthIncome
        this.existingIblCard = existingIblCard
        return applyForCardTask.applyCardFull(
            cardType,
            "final",
            name,
            mobile,
            pinCode,
            panNumber,
            monthIncome,
            existingIblCard
        )
    }

    fun getMobile(): String {
        return mobile
    }

    fun getPinCode(): String {
        return pinCode
    }

    fun getPanNumber(): String {
        return panNumber
    }

    fun getMonthIncome(): String {
        return monthIncome
    }

    fun getName(): String {
        return userName
    }

    fun getExistingIblCard(): String {
        return existingIblCard
    }


    fun loadLanding(cardType: String?) = cardLandingTask.loadCardLanding(cardType)

}
