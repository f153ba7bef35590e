/*
 * Renders a feedback card with a close icon at the top end, a title, a 300dp text field, an
 * optional red error line and a Submit button. The five constructor values are untyped. Inside
 * invoke they are cast to a dismiss action, a submit action, and three MutableStates for the text,
 * the error flag and the error message, so the caller must pass them in that order and with those
 * types. The when has only an else branch, so every kind renders this card. Submit either reports
 * an empty entry through the shared error states or hands the text to the submit action.
 */
package app.inject

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ringtone.ui2.RingtoneScreenUtils
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import app.core.TextFieldCallback

/**
 * Two composable bodies in one class; [kind] selects which one runs and
 * decides what the five stored values hold.
 * Kind 0 is a screen body laid out inside the given padding; any other kind
 * is the content of the feedback card.
 */
class FeedbackScreen(
	private val activityOrOnDismiss: Any?,
	private val viewModelOrOnSubmit: Any?,
	private val navControllerOrText: Any?,
	private val contextOrShowError: Any?,
	private val snackbarOrErrorMessage: Any?,
	private val kind: Int,
) {
	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(p1: Any?) {
		when (kind) {
			else -> {
				// These casts check only the outer type, because generic types are erased. A
				// function or state with the wrong type parameters passes here and fails only when
				// it is called or read.
				val onDismiss = activityOrOnDismiss as () -> Unit
				val onSubmit = viewModelOrOnSubmit as (String) -> Unit
				val textState = navControllerOrText as MutableState<TextFieldValue>
				val showError = contextOrShowError as MutableState<Boolean>
				val errorMessage = snackbarOrErrorMessage as MutableState<String>
				Box(modifier = Modifier.fillMaxWidth().padding(15.dp)) {
					Icon(
						imageVector = RingtoneScreenUtils.getCloseIcon(),
						contentDescription = "",
						modifier = Modifier.align(Alignment.TopEnd).clickable { onDismiss() },
					)
					Column(
						modifier = Modifier.fillMaxWidth(),
						horizontalAlignment = Alignment.CenterHorizontally,
					) {
						Text(text = "Send FeedBack", fontSize = 20.sp, fontWeight = FontWeight.Bold)
						Spacer(modifier = Modifier.height(10.dp))
						// remember keeps one callback instance across recompositions. It is handed
						// the text state, the error flag and the number 0.
						OutlinedTextField(
							value = textState.value,
							onValueChange = remember { TextFieldCallback(textState as MutableState<Any?>, showError, 0) },
							modifier = Modifier.height(300.dp).fillMaxWidth(),
							label = { Text("Feedback") },
							placeholder = { Text("Write your feedback here") },
							isError = showError.value,
							keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
						)
						// The message line appears only while the flag is true, and its text comes
						// from the shared errorMessage state.
						if (showError.value) {
							Text(
								text = errorMessage.value,
								modifier = Modifier.padding(start = 16.dp, top = 4.dp),
								color = Color.Red,
								style = MaterialTheme.typography.bodySmall,
							)
						}
						Spacer(modifier = Modifier.height(10.dp))
						Button(
							onClick = {
								// An empty text is not sent: the field shows why.
								if (textState.value.text.isBlank()) {
									errorMessage.value = "Please write your feedback first"
									showError.value = true
								} else {
									// isBlank also rejects whitespace-only input such as three
									// spaces. Non-blank text is passed untrimmed, and the error
									// flag is not reset here.
									onSubmit(textState.value.text)
								}
							},
							modifier = Modifier.fillMaxWidth(),
							content = { Text("Submit") },
						)
					}
				}
			}
		}
	}
}
