/*
 * Works out the current user's two permission flags from all of that user's profiles. interact
 * asks UserService for the profiles, drops any profile whose role set is null, and collects the
 * remaining role sets into one list. It then folds that list into a single UserPermissions. The
 * Void argument is never read. The SingleUseCase base receives both execution threads through the
 * constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.UserPermissions;
import com.obsavik.productmanager.domain.model.UserProfile;
import com.obsavik.productmanager.domain.service.UserService;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Set;

public class GetUserPermissionsInteractor extends SingleUseCase<UserPermissions, Void> {

    private final UserService userService;

    /**
     * Package-private, so instances are built by GetUserPermissionsInteractor_Factory or other
     * code in this package.
     */
    GetUserPermissionsInteractor(BackgroundExecutionThread backgroundThread,
                                 PostExecutionThread postExecutionThread,
                                 UserService userService) {
        super(backgroundThread, postExecutionThread);
        this.userService = userService;
    }

    @Override
    protected Single<UserPermissions> interact(Void unused) {
        return userService.getUserProfiles().flatMap(userProfiles ->
                Flowable.fromIterable(userProfiles)
                        .filter(userProfile -> userProfile.getRoles() != null)
                        .map(UserProfile::getRoles)
                        .toList()
                        .map(profileRolesList -> {
                            // Both flags start false, so a user with no profiles, or only profiles
                            // with null roles, gets UserPermissions(false, false).
                            boolean isProductManager = false;
                            boolean isQlmManager = false;

                            // A permission is granted if any profile holds the matching role
                            for (Set<String> roleSet: profileRolesList) {
                                // Example: a profile with role set {ROLE_PRODUCT_MANAGER} and
                                // another with {ROLE_QLM_MANAGER} give true for both flags.
                                // Matching is exact and case-sensitive.
                                if (roleSet.contains("ROLE_PRODUCT_MANAGER")) {
                                    isProductManager = true;
                                }
                                if (roleSet.contains("ROLE_QLM_MANAGER")) {
                                    isQlmManager = true;
                                }
                            }

                            return new UserPermissions(isProductManager, isQlmManager);
                        })
        );
    }
}
