/*
 * Exposes the repository's all and last streams as LiveData, which collects them only while an
 * observer's lifecycle is active.
 */
package ir.nordetor.hamrazm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import ir.nordetor.hamrazm.data.local.repository.EnteringRepository

class EnteringViewModel(val repository: EnteringRepository) : ViewModel() {
    val all = repository.all.asLiveData()
    val last = repository.last.asLiveData()
}
