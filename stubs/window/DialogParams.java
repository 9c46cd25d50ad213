/* androidx.appcompat.app.AlertController.AlertParams under the name the ID main screen uses. */
package window;

public class DialogParams extends app.window.DialogParams {
}
