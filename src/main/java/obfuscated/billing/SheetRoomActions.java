package obfuscated.billing;

/** What the main screen's long-press sheet does with its room (ChatRoomSheetListener hands each to the view model). */
public interface SheetRoomActions {
    void onFavoriteClick();

    void onAlarmClick();

    void onHideClick();

    void onDeleteClick();
}
