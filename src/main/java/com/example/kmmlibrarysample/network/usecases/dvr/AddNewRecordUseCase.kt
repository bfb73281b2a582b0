package com.example.kmmlibrarysample.network.usecases.dvr

import com.example.kmmlibrarysample.network.repository.DvrRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Records a program; settings are "Name=value" entries (ProgramId, Definition, StartPadding, EndPadding, KeepUntil). */
class AddNewRecordUseCase {
    private val repository = DvrRepository()

    operator fun invoke(settings: Array<String?>?, completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(repository.addNewRecord(settings))
        }
    }
}
